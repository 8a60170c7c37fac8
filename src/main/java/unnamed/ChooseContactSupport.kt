package unnamed

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import com.belrelix.second.phone.core.ui.contact.ContactsAdapter
import com.belrelix.second.phone.core.ui.navigation.ContactResult
import com.belrelix.second.phone.feature.contact.ui.choose.ChooseContactFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/** The contact picker (ChooseContactFragment) answers the screen that opened it under [RESULT]. */
object ChooseContactKeys {
    @JvmField
    val RESULT = ScreenKey<ContactResult>("OpenContactChoice")
}

/** The result keys of the contact picker, under the names its screen uses. */
object NavIds {
    val KEY_OPEN_CONTACT_CHOICE: ScreenKey<ContactResult> get() = ChooseContactKeys.RESULT
}

/** What the contact picker's pages ask of the picker: a contact was tapped, a page was shown. */
interface ContactsTabCallbacks {
    fun onResume()

    fun onPause()

    fun onTabSelected(lb: ContactsTabSelection)

    fun onOpenContactDetails(contactId: Long)
}

typealias ContactsTabSelection = ContactsTab

/** The contact picker a page reports to (its empty state and its taps). */
typealias EmptyPresenter = ContactsTabCallbacks

/** A row of the contact picker's lists. */
typealias ContactListItem = ContactItem

fun <T> MutableStateFlow<T>.readOnly(): StateFlow<T> = asStateFlow()

object CoroutineLauncher {
    fun launch(scope: CoroutineScope, block: suspend CoroutineScope.() -> Unit): Job = scope.launch(block = block)
}

object CoroutineErrors {
    fun fail(message: String): Nothing = throw IllegalStateException(message)
}

/** The view model store of the fragment that holds this one (the picker, for its pages). */
fun Fragment.parentStoreOwner(): ViewModelStoreOwner = requireParentFragment()

/** Whether [bundle] holds [value] under [key] (the result sent under [requestKey]). */
fun bundleStringEquals(requestKey: String, key: String, bundle: Bundle, value: String): Boolean = bundle.getString(key) == value

/** The picker's view model comes with the screen; before it leaves, the keyboard is put away. */
object Injector {
    fun bindChooseContactTabScreen(fragment: ChooseContactFragment) {
        fragment.viewModel
    }

    fun initChooseContactTabLaunchState(fragment: ChooseContactFragment) = fragment.configureWindow()
}

/** The screen's Koin view model, made when first read. */
inline fun <reified VM : ViewModel> Fragment.viewModelCreate(): Lazy<VM> = viewModel<VM>()

/** The adapters of the picker's pages; [kind] 2: the phone's contacts, 3: the app's, a tap reaching the page's list. */
class AdapterInitializer(private val fragment: BaseChooseContactsPageFragment<*>, private val kind: Int) : () -> ContactsAdapter {
    override fun invoke(): ContactsAdapter = ContactsAdapter(onItemClick = fragment.viewModel::onContactClick)
}

/** Once the phone's contacts may be read, the page reads them again. */
class ContactsPermissionRequest(private val fragment: BaseChooseContactsPageFragment<*>) : () -> Unit {
    override fun invoke() {
        fragment.launchInViewLifecycle { fragment.viewModel.setupData() }
    }
}

/**
 * The contacts permission was refused: the first time it is asked again, later the app's
 * settings open, where it can be granted.
 */
class ContactsPermissionCallback : (Boolean, () -> Unit, () -> Unit) -> Unit {
    override fun invoke(firstAttempt: Boolean, retry: () -> Unit, openSettings: () -> Unit) {
        if (firstAttempt) retry() else openSettings()
    }
}

/** Where the contacts permission of the picker's phone page stands, and what the page is to ask. */
class ContactsPermissionViewModel : BaseViewModel() {
    val mutablePermissionState = MutableStateFlow<PermissionState>(PermissionState.NoPermission)
    val permissionState: StateFlow<PermissionState> = mutablePermissionState.asStateFlow()

    val mutablePermissionSource = MutableStateFlow<PermissionSource?>(null)
    val permissionSource: StateFlow<PermissionSource?> = mutablePermissionSource.asStateFlow()

    private var asked = false

    /** The page needs the contacts: the system request (or the settings, after a refusal). */
    fun requestPermission() {
        mutablePermissionSource.value = PermissionSource.Contacts(firstAttempt = !asked)
        asked = true
    }

    fun handleRequestResult(isGranted: Boolean) {
        mutablePermissionState.value = if (isGranted) PermissionState.Granted else PermissionState.NoPermission
    }

    fun openAppSettings() {
        navigateToSettings()
    }
}

/** The answer of a permission check: whether the permission is granted. */
sealed class PermissionCheck {
    data class Result(val isEnabled: Boolean) : PermissionCheck()
}

/** The contacts permission as a view model reads it (ContactPermissionsViewModel). */
interface ContactPermissionsRepository

/** The navigation that [viewModel] posts runs on this screen. */
fun BaseViewModelFragment<*>.bindViewModel(viewModel: BaseViewModel) = collectState(viewModel)

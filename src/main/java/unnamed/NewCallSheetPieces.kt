package unnamed

import android.content.Context
import android.telephony.TelephonyManager
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.belrelix.second.phone.core.ui.view.title.TitleBarNumberView
import com.belrelix.second.phone.secondphone.view.fragment.recent.call.NewCallBottomSheetFragment
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

/*
 * The pieces of the new-call sheet (NewCallBottomSheetFragment) under the names it uses.
 */

/**
 * The sheet's view models: its own, the microphone permission's, and the credits sheet's (whose
 * dialogs the sheet shows, [CreditsDialogBehaviour]); and the launcher that asks for the microphone.
 */
interface ContactPickerProvider : CreditsDialogBehaviour {
    val contactLauncher: ActivityResultLauncher<String>
    fun initViewModel(): NewCallBottomSheetViewModel
    fun permissionViewModel(): PermissionViewModel
    fun bottomSheetViewModel(): BottomSheetViewModel
    override fun getBottomSheetViewModel(): BottomSheetViewModel = bottomSheetViewModel()
}

/** The sheet's start: the credits results it listens for, and the microphone's state. */
object DependencyInjector {
    fun init(fragment: NewCallBottomSheetFragment) = with(fragment) { observeCreditsResults() }

    fun launch(fragment: NewCallBottomSheetFragment) =
        fragment.permissionViewModel().setPermissionGranted(fragment.requireContext().hasRecordAudioPermission())
}

/** The credits sheet's view model follows this sheet's view (created with it). */
fun NewCallBottomSheetFragment.observeLifecycle() = viewLifecycleOwner.lifecycle.addObserver(getBottomSheetViewModel())

/** The credits dialogs the sheet's calls may need, shown [delayMs] after each state. */
fun NewCallBottomSheetFragment.scheduleDelayed(delayMs: Long) = setupCreditsData(delayMs)

/** The sheet is shown: reported as the keypad screen. */
fun NewCallBottomSheetFragment.trackScreen() = viewModel.trackScreen()

/** The number title bar of the sheet (the keypad's), joined to its view model. */
object TitleBarBinder {
    fun bind(
        titleBar: TitleBarNumberView,
        lifecycleOwner: LifecycleOwner,
        viewModel: TitleViewModel,
        screen: CountryRegionEvent.Screen,
        keypadCallback: (NavEvent.RouteEvent) -> Unit,
    ) = titleBar.bind(lifecycleOwner, viewModel, screen, keypadCallback)
}

/** What the sheet's title bar opens goes through the sheet's view model. */
class KeypadSelectionCallback(private val fragment: NewCallBottomSheetFragment) : (NavEvent.RouteEvent) -> Unit {
    override fun invoke(event: NavEvent.RouteEvent) = fragment.viewModel.navigate(event)
}

/** The sheet's number picker reports the keypad screen. */
class KeypadTitleParameters : () -> ParametersHolder {
    override fun invoke(): ParametersHolder = parametersOf(TitleNumberArgs(CountryRegionEvent.Screen.KEYPAD))
}

/** The suggestions under the sheet's keypad. */
typealias KeypadContactsAdapter = KeypadAdapter

typealias HasRecentContact = KeypadItem

fun KeypadAdapter.submitItems(items: List<KeypadItem>) = submitList(items)

fun Context.hasRecordAudioPermission(): Boolean = ContextUtils.hasRecordAudioPermission(this)

/** The country of the phone's SIM (upper case), the country list's start; null without one. */
val PreferencesStore.lastSimActiveInfo: String?
    get() = GlobalContext.get().get<Context>().getSystemService(TelephonyManager::class.java)
        ?.simCountryIso?.uppercase()?.ifEmpty { null }

/** Loads a country's flag into this view, with the options [configBlock] sets. */
fun android.widget.ImageView.bindFlag(ui: com.belrelix.second.phone.core.ui.model.ImageUi, configBlock: ImageConfigContext.() -> Unit) =
    bind(ui, configBlock)

/** The icon of an action row, as it is. */
typealias DefaultAction = DefaultImageCallback

/** The key the subscription screen answers a purchase under (its BuySubscriptionResult). */
val Cache.screenKey: ScreenKey<*> get() = BuySubscriptionResultKey

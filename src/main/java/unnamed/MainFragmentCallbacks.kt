package unnamed

import com.belrelix.second.phone.secondphone.view.fragment.MainFragment
import kotlinx.coroutines.CoroutineScope

// Result callbacks of the main screen. Three stand in this package under other names already
// (the decompiled lambda classes); the names MainFragment uses point at them.
typealias CallsFromFreeNumberCallback = ResultListener
// The free-number dialog answers under the SMS key the same way as under the calls key.
typealias ScreenResultCallback = ResultListener
typealias HasActiveNumberCallback = FragmentResultHandler2
typealias InstallWidgetsCallback = InstallWidgetsResultHandler

// The consent form the main screen asks for once it is started (the same one the onboarding asks).
typealias RecordingPermissionDialogHelper = ConsentController

// The notifications-permission state of the main screen is the one NotificationsPermissionBehavior drives.
typealias NotificationsStateViewModel = StateViewModel

/** "result_ok" of the locked-number alert lets the user go on with the locked number. */
class HasLockedNumberCallback(private val fragment: MainFragment) : (String) -> Unit {
    override fun invoke(status: String) {
        if (status == "result_ok") {
            fragment.lazyListViewModel.value.handleDialogResult(NumberDialogAction.ProceedWithLockedNumber)
        }
    }
}

/** "result_ok" of the third-number promo goes on to the choice of a new number. */
class ThirdNumberDialogPromoCallback(private val fragment: MainFragment) : (String) -> Unit {
    override fun invoke(status: String) {
        if (status == "result_ok") {
            fragment.viewModel.openNewNumberSelection()
        }
    }
}

/** Collects the main view model's state into the main screen for as long as this scope runs. */
fun CoroutineScope.collectMainState(fragment: MainFragment) = MainFragmentSetupDataCoroutine(fragment).setupData(this)

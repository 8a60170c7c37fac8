package unnamed

import android.Manifest
import android.content.Context
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.belrelix.second.phone.core.ui.model.DeleteContactAlertMessageUi
import com.belrelix.second.phone.core.ui.model.HasActiveNumberAlertMessage
import com.belrelix.second.phone.core.ui.model.HasLockedNumberAlertMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterNotNull

/** An adapter kept for the fragment's view only (the contact details screen's numbers). */
typealias ViewLifecycleValue<A> = LifecycleAdapterDelegate<A>

/** The contact details screen's alert: deleting the contact. */
val ContactDetailsAlertKey: ScreenKey<Unit> get() = DeleteContactAlertMessageUi.DeleteContactEvent.instance

/** The general alert a screen shows before it goes on with a waiting action. */
val GeneralAlertMessageKey = ScreenKey<Unit>("GeneralAlertMessage")

/**
 * A screen that needs the microphone for some of its actions: [recordingViewModel] holds the
 * permission's state and asks for it, [permissionLauncher] shows the system request.
 */
interface RecordAudioPermissionHost {
    val recordingViewModel: PermissionViewModel
    val permissionLauncher: ActivityResultLauncher<String>

    /** The permission view model's navigation (the app's settings) runs on this screen. */
    fun BaseViewModelFragment<*>.observeRecordAudioPermission() = collectState(recordingViewModel)

    /**
     * Each microphone request of [recordingViewModel] shows the system prompt, or the app's
     * settings when the user has refused it before; [delayMs] waits before the first one.
     */
    fun BaseViewModelFragment<*>.observePermissionRequests(delayMs: Long) {
        launchInViewLifecycle {
            kotlinx.coroutines.delay(delayMs)
            recordingViewModel.permissionRequest.filterNotNull().collect { request ->
                if (request is MicrophonePermissionRequest.MicrophoneSource) {
                    if (shouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO)) {
                        recordingViewModel.navigateToSettings()
                    } else {
                        permissionLauncher.launch(Manifest.permission.RECORD_AUDIO)
                    }
                }
                recordingViewModel.permissionRequestState.value = null
            }
        }
    }
}

/**
 * A screen that may open the credits sheet: [activityViewModel] is the activity's sheet view
 * model, shared with the other screens.
 */
interface BottomSheetViewModelHost : CreditsDialogBehaviour {
    val activityViewModel: BottomSheetViewModel

    override fun getBottomSheetViewModel(): BottomSheetViewModel = activityViewModel

    /** The sheet's view model is made with the screen, before its view. */
    fun initDependencies() {
        activityViewModel
    }

    /** The sheet's answers reach this screen, and its own navigation runs here. */
    fun BaseViewModelFragment<*>.observeBottomSheetEvents() {
        observeCreditsResults()
        setupCreditsData(150L)
    }

    /** The screen's pending navigation is dropped (it is not repeated when the screen comes back). */
    fun releaseLaunchState()
}

/** Before the screen leaves for another one, the keyboard is put away. */
fun Fragment.applyLaunchState() = configureWindow()

/** Drops the navigation event the screen's view model last posted. */
fun BaseViewModelFragment<*>.clearLaunchState() = viewModel.observeState()

/** Forgets a result of [key] that was sent while the screen was away. */
fun Fragment.clearAlertMessageResult(key: ScreenKey<*>) = parentFragmentManager.clearFragmentResult(key.requestKey)

fun Context.isPermissionGranted(permission: String): Boolean = hasPermission(permission)

/** Runs [block] each time the fragment's view is started (launchOnStarted). */
fun Fragment.launchWhenViewStarted(block: suspend CoroutineScope.() -> Unit) = launchOnStarted(block)

/** Runs [onConfirmed] when the alert of [key] is answered with its positive button. */
fun Fragment.onAlertMessageResult(key: ScreenKey<*>, onConfirmed: () -> Unit) =
    onAlertMessageAction(key, this, onConfirmed)

fun Fragment.onAlertMessageAction(key: ScreenKey<*>, owner: LifecycleOwner, onConfirmed: () -> Unit) {
    parentFragmentManager.setFragmentResultListener(key.requestKey, owner) { _, bundle ->
        if (bundle.getString("key_status") == "result_ok") onConfirmed()
    }
}

fun Fragment.onAlertMessageAction(key: HasActiveNumberAlertMessage.Key.Companion, owner: LifecycleOwner, onConfirmed: () -> Unit) =
    onAlertMessageAction(key.KEY, owner, onConfirmed)

fun Fragment.onAlertMessageAction(key: HasLockedNumberAlertMessage.Key.Companion, owner: LifecycleOwner, onConfirmed: () -> Unit) =
    onAlertMessageAction(key.KEY, owner, onConfirmed)

/** Keeps [view] as tall as the navigation bar below the content. */
class NavigationBarInsetsListener(private val view: View) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val bottom = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
        view.updateLayoutParams { height = bottom }
        return insets
    }
}

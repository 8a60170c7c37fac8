package unnamed

import android.Manifest
import android.os.Bundle
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentResultListener
import androidx.navigation.fragment.NavHostFragment
import com.belrelix.second.phone.R
import com.belrelix.second.phone.secondphone.view.fragment.MainFragment

/** The main screen listens for the microphone screen's cancel under this name. */
val CancelResultKey: ScreenKey<Unit>
    get() = ResultKeys.MICROPHONE_CANCEL

/** The tab the main screen shows now, when it is a [T]. */
inline fun <reified T : Fragment> MainFragment.currentTab(): T? {
    val host = childFragmentManager.findFragmentById(R.id.localFragmentsContainer) as? NavHostFragment
    return host?.childFragmentManager?.primaryNavigationFragment as? T
}

/**
 * The microphone permission screen was left without an answer: the recording state is read again
 * from the system. kind is the decompiled case id (1: the main screen).
 */
class CancelResultCallback(private val fragment: MainFragment, private val kind: Int) : (String) -> Unit {
    override fun invoke(status: String) {
        if (status == "result_cancel") {
            fragment.getRecordingViewModel().setPermissionGranted(
                hasRecordAudioPermission = fragment.requireContext().hasPermission(Manifest.permission.RECORD_AUDIO)
            )
        }
    }
}

/** The answer of the system's microphone request that the main screen started. */
class RequestResultCallback(private val fragment: MainFragment) : ActivityResultCallback<Boolean> {
    override fun onActivityResult(result: Boolean) {
        fragment.getRecordingViewModel().setPermissionGranted(hasRecordAudioPermission = result)
    }
}

/**
 * A sheet the main screen opened asks it to go to a destination: the id travels as the ok
 * result's data under [key], and the main screen's widget view model navigates there.
 */
class NavigationResultListener(
    private val key: ScreenKey<Int>,
    private val host: BottomSheetHost,
) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        if (requestKey != key.requestKey || result.getString("key_status") != "result_ok") return
        val destination = result.getBundle("key_data_bundle")?.get("key_data_bundle") as? Int ?: return
        host.getCallViewModel().onResult(destination)
    }
}

/** A tab that asked the main screen to confirm a delete: told once the user confirmed. */
interface DeleteConfirmationTarget {
    fun onDeleteConfirmed()
}

/** "result_ok" of the delete-conversation alert deletes the conversation the messages tab picked. */
class DeleteConversationCallback(private val fragment: MainFragment) : (String) -> Unit {
    override fun invoke(status: String) {
        if (status == "result_ok") {
            fragment.currentTab<Fragment>()?.let { it as? DeleteConfirmationTarget }?.onDeleteConfirmed()
        }
    }
}

/**
 * "result_ok" of the delete-call alert deletes the call the recents tab picked. kind is the
 * decompiled case id (0: the main screen).
 */
class DeleteCallCallback(private val fragment: MainFragment, private val kind: Int) : (String) -> Unit {
    override fun invoke(status: String) {
        if (status == "result_ok") {
            fragment.currentTab<Fragment>()?.let { it as? DeleteConfirmationTarget }?.onDeleteConfirmed()
        }
    }
}

/** "result_ok" of the AI notes promo opens the call recorder, where the AI notes are. */
class AiNotePromoCallback(private val fragment: MainFragment) : (String) -> Unit {
    override fun invoke(status: String) {
        if (status == "result_ok") {
            fragment.viewModel.openCallRecorder()
        }
    }
}

/**
 * Registers the listener of the subscription purchase the main screen opened: a bought plan goes
 * on to the choice of a new number, a restored one refreshes the subscriptions.
 */
fun collectBuySubscriptionResults(fragment: MainFragment) {
    fragment.parentFragmentManager.setFragmentResultListener(
        BuySubscriptionResultKey.key,
        fragment.viewLifecycleOwner,
        BuySubscriptionResultListener(BuySubscriptionResultKey, fragment),
    )
}

/** The greeting and the permission requests of the start, once per view. */
fun MainFragment.setupGreetingAndPermissions() {
    viewModel.setupGreetingAndPermissions(isGreetingBlocked = false)
}

/** The badge of a tab: a count of zero or less removes it. */
fun MainFragment.updateBadge(tabId: Int, count: Int) = MainFragment.updateBadge(this, tabId, count)

/** The credits results the main screen listens for: the add-credits screen and the buy-credits sheet. */
fun MainFragment.setupCreditsData() = observeCreditsResults()

/** Shows the credits dialogs the bottom-sheet view model asks for, [delayMs] after each state. */
fun MainFragment.requestCredits(delayMs: Long) = setupCreditsData(delayMs)

/**
 * The observers of the fragment itself, set in onCreate: the navigation of the view models the
 * main screen shares with its tabs, collected again for each view. The launch state is run again
 * before each navigation; the observers are registered only the first time.
 */
fun MainFragment.initMainObservers() {
    if (lifecycle.currentState.isAtLeast(androidx.lifecycle.Lifecycle.State.STARTED)) return
    viewLifecycleOwnerLiveData.observe(this) { owner ->
        if (owner != null) {
            collectState(getCallViewModel())
            collectState(getRecordingViewModel())
        }
    }
}

/**
 * The credits dialogs of a tab: the results of the credits screens are listened for, and the
 * dialogs the bottom-sheet view model asks for are shown at once.
 */
fun CreditsDialogBehaviour.setupCreditsData(fragment: BaseViewModelFragment<*>) {
    fragment.observeCreditsResults()
    fragment.setupCreditsData(0L)
}

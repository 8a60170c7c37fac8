/*
 * Connects a call-record transcription screen's view models to its views and to outside apps. run
 * launches collectors in the given scope that push the summary title, player state and loading
 * flag into the fragment's binding, show EditCallRecordNameDialog for each retry event, and turn
 * each player event into an action. Player events are tracked first, then dispatched by action
 * type to copy, calendar, maps, notes, contact, email, browser, share or SMS handlers. Calendar
 * requests made before permission is granted are parked in the fragment's pendingEvent and
 * replayed by a permission collector.
 */
package unnamed

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import androidx.core.net.toUri
import androidx.core.view.isVisible
import androidx.lifecycle.viewModelScope
import com.belrelix.second.phone.feature.callrecorder.ui.transcription.CallRecordTranscriptionContainerFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Because an instance is a (CoroutineScope) -> Unit, it can be passed wherever a block taking a
 * scope is expected, and invoke simply forwards to run.
 */
internal class CallRecordSetupCoroutine(
    private val fragment: CallRecordTranscriptionContainerFragment,
) : (CoroutineScope) -> Unit {

    /** The container's form: the second value is the decompiled call's empty completion. */
    constructor(fragment: CallRecordTranscriptionContainerFragment, completion: Any?) : this(fragment)

    override fun invoke(scope: CoroutineScope) = run(scope)

    /**
     * Each call launches a fresh set of collectors, so calling run twice on live scopes handles
     * every emission twice. Cancelling the scope stops all of them, except copies already launched
     * in viewModelScope.
     */
    fun run(scope: CoroutineScope) {
        scope.launch {
            fragment.viewModel.summaryFlow.collect { summary ->
                if (!summary?.text.isNullOrBlank() == true) {
                    fragment.binding.titleBar.setTitle(summary?.text)
                }
            }
        }
        fragment.viewModel.state.onEach(fragment.binding.playerView::setState)
            .launchIn(scope)
        fragment.viewModel.loadingState.onEach { isLoading ->
            fragment.binding.toolbarBinding.root.isVisible = isLoading
        }.launchIn(scope)
        fragment.viewModel.retryEvents.onEach { action ->
            EditCallRecordNameDialog.show(
                fragment.parentFragmentManager,
                action.recordId,
                action.name
            )
        }.launchIn(scope)
        fragment.playerViewModel.eventFlow.onEach { event ->
            val textItemText = event.text
            val action = event.action
            // Every event is tracked before dispatch, whatever its action, and a null extra is
            // sent as an empty string.
            fragment.viewModel.eventTracker.track(
                RecorderEvent.RecorderAction(action.label, event.extra.orEmpty())
            )
            when (action) {
                AiNoteActionType.CALL -> pickNonBlank(event).let {
                    // This runs in the view model's scope rather than in scope, so the copy is not
                    // cancelled when scope is.
                    fragment.viewModel.viewModelScope.launch {
                        fragment.viewModel.copyContent(it)
                    }
                }

                AiNoteActionType.ADD_TO_CALENDAR -> {
                    // Without permission, the event is stored in pendingEvent before the request,
                    // so the permission collector at the end can add it once Granted arrives.
                    if (fragment.permissionViewModel.permissionLiveData.value == PermissionState.Granted) {
                        fragment.addEventToCalendar(event)
                    } else {
                        fragment.pendingEvent = event
                        fragment.permissionViewModel.requestPermission()
                    }
                }

                AiNoteActionType.OPEN_IN_MAPS -> {
                    val content = pickNonBlank(event)
                    // Coordinates 0,0 with a q parameter ask the map for a search on the encoded
                    // text, for example "Main St" becomes q=Main%20St.
                    val gmmIntentUri = "geo:0,0?q=${Uri.encode(content)}".toUri()
                    val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri).apply {
                        setPackage("com.google.android.apps.maps")
                    }
                    try {
                        fragment.requireContext().startActivity(mapIntent)
                    } catch (e: ActivityNotFoundException) {
                        val browserUri =
                            "https://www.google.com/maps/search/?api=1&query=${Uri.encode(content)}".toUri()
                        val fallbackIntent = Intent(Intent.ACTION_VIEW, browserUri)
                        fragment.requireContext().startActivity(fallbackIntent)
                    }
                }

                AiNoteActionType.SAVE_TO_NOTES -> pickNonBlank(event).let {
                    val sendIntent: Intent = Intent(Intent.ACTION_SEND).apply {
                        type = "text/plain"
                        putExtra(Intent.EXTRA_TEXT, it)
                    }
                    val googleKeepIntent = Intent(sendIntent).apply {
                        setPackage("com.google.android.keep")
                    }
                    val samsungNoteIntent = Intent(sendIntent).apply {
                        setPackage("com.samsung.android.app.notes")
                    }
                    try {
                        // getPackageInfo throws NameNotFoundException when the package is absent,
                        // so it serves as an install check. Keep is tried first, then Samsung
                        // Notes, and the text goes to shareContent only when neither is installed.
                        fragment.requireContext().packageManager.getPackageInfo(
                            "com.google.android.keep",
                            0
                        )
                        try {
                            fragment.startActivity(googleKeepIntent)
                        } catch (e: Exception) {
                            // A failure to start an installed app is only printed and does not
                            // fall through to the next target.
                            e.printStackTrace()
                        }
                    } catch (googlePackageNotFound: PackageManager.NameNotFoundException) {
                        try {
                            fragment.requireContext().packageManager.getPackageInfo(
                                "com.samsung.android.app.notes",
                                0
                            )
                            try {
                                fragment.startActivity(samsungNoteIntent)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        } catch (samsungPackageNotFound: PackageManager.NameNotFoundException) {
                            fragment.viewModel.shareContent(TextType.TEXT, it)
                        }
                    }
                }

                AiNoteActionType.SAVE_CONTACT -> {
                    // Values that contain letters are passed on as empty
                    val value = (textItemText ?: event.fallbackText)?.let { candidate ->
                        if (candidate.any { it.isLetter() }) "" else candidate
                    }
                    // The name is empty when the event has no text, even if fallbackText supplied
                    // the phone.
                    val subtitle = if (textItemText == null) {
                        ""
                    } else {
                        pickNonBlank(event)
                    }
                    fragment.viewModel.openAddContact(name = subtitle, phone = value.orEmpty())
                }

                AiNoteActionType.SEND_EMAIL -> {
                    val content = pickNonBlank(event)
                    val to: Array<String?> = arrayOf<String?>(content)
                    // ACTION_SENDTO with a bare mailto: URI limits handlers to email apps. The
                    // recipient goes in EXTRA_EMAIL as an array and the event text as the body.
                    val i = Intent(Intent.ACTION_SENDTO).apply {
                        data = "mailto:".toUri()
                        putExtra(Intent.EXTRA_EMAIL, to)
                        putExtra(Intent.EXTRA_TEXT, textItemText)
                        setPackage("com.google.android.gm")
                    }
                    try {
                        fragment.requireContext().startActivity(i)
                    } catch (e: ActivityNotFoundException) {
                        val defaultMailIntent = Intent(Intent.ACTION_SENDTO).apply {
                            data = "mailto:".toUri()
                            putExtra(Intent.EXTRA_EMAIL, arrayOf(content))
                            putExtra(Intent.EXTRA_TEXT, textItemText)
                        }
                        fragment.requireContext().startActivity(
                            Intent.createChooser(defaultMailIntent, "Choose email app")
                        )
                    }
                }

                AiNoteActionType.SET_REMINDER -> {
                    if (fragment.permissionViewModel.permissionLiveData.value == PermissionState.Granted) {
                        fragment.addEventToCalendar(event)
                    } else {
                        // Unlike the calendar action, no pendingEvent is stored here, so a later
                        // grant does not add this reminder automatically.
                        fragment.permissionViewModel.requestPermission()
                    }
                }

                AiNoteActionType.OPEN_LINK -> fragment.viewModel.navigateWithString(
                    "" + pickNonBlank(event)
                )

                AiNoteActionType.SEARCH -> fragment.viewModel.navigateWithString(
                    "" + "https://www.google.com/search?q=" + Uri.encode(
                        pickNonBlank(
                            event
                        )
                    )
                )

                AiNoteActionType.SHARE -> {
                    fragment.viewModel.shareContent(
                        TextType.TEXT,
                        pickNonBlank(event)
                    )
                }

                AiNoteActionType.SEND_SMS -> {
                    fragment.viewModel.navigateToSendMessage(pickNonBlank(event))
                }
            }
        }.launchIn(scope)
        scope.launch {
            // Adds the parked calendar event whenever Granted is emitted while pendingEvent is
            // non-null.
            fragment.permissionViewModel.permissionLiveData.collect { state ->
                if (state == PermissionState.Granted && fragment.pendingEvent != null) {
                    fragment.addEventToCalendar(fragment.pendingEvent!!)
                }
            }
        }
    }
}

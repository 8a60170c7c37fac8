package unnamed

import android.widget.Toast
import com.belrelix.second.phone.R
import com.belrelix.second.phone.core.ui.model.AlertText
import com.belrelix.second.phone.feature.callrecorder.ui.dialog.PlayerBottomSheetDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Collects player configuration, playback state, and save confirmations.
 */
internal class PlayerSetupCollector(private val dialog: PlayerBottomSheetDialog) {
    /**
     * Starts four independent collectors in coroutineScope and returns without waiting; they run
     * until that scope is cancelled.
     */
    suspend fun collect(coroutineScope: CoroutineScope) {
        // A "RecordName" argument, when present, replaces the name from every config emission.
        val explicitName = dialog.requireArguments().getString("RecordName")?.let {
            AlertText.TextString(it)
        }

        dialog.viewModel.configFlow
            .onEach(PlayerConfigCollector(dialog, explicitName)::emit)
            .launchIn(coroutineScope)
        dialog.viewModel.playbackFlow
            .onEach(StateCollector(dialog)::emit)
            .launchIn(coroutineScope)
        dialog.viewModel.savedFlow
            .onEach(SavedToastCollector(dialog)::emit)
            .launchIn(coroutineScope)
        // The view model's events: the recording's share (an app event) and its errors.
        dialog.viewModel.navigation
            .onEach { event ->
                when (event) {
                    is NavEvent.RouteEvent -> handleNavigation(dialog, event)
                    is NavEvent.AppEvent -> AppEventHandler.handle(dialog.requireActivity(), event)
                    null -> return@onEach
                }
                dialog.viewModel.observeState()
            }
            .launchIn(coroutineScope)
    }

    private class PlayerConfigCollector(
        private val dialog: PlayerBottomSheetDialog,
        private val recordName: AlertText.TextString?,
    ) : FlowCollector<TranscriptionEvent> {
        override suspend fun emit(value: TranscriptionEvent) {
            // Prefers the explicit name and falls back to the record name carried by each
            // emission; the picture is the call's direction.
            dialog.binding.vPlayer.setPlayerConfig(
                PlayerConfigUi(
                    pageTitle = recordName ?: value.name,
                    profileSource = value.type.icon,
                    changeSpeakerEnabled = false,
                )
            )
        }
    }

    private class StateCollector(
        private val dialog: PlayerBottomSheetDialog,
    ) : FlowCollector<PlaybackState> {
        override suspend fun emit(value: PlaybackState) {
            dialog.binding.vPlayer.setState(value)
        }
    }

    private class SavedToastCollector(
        private val dialog: PlayerBottomSheetDialog,
    ) : FlowCollector<Unit> {
        /**
         * Each Unit emission shows one short toast, so repeated saves show repeated toasts.
         */
        override suspend fun emit(value: Unit) {
            Toast.makeText(dialog.context, R.string.toast_saved, Toast.LENGTH_SHORT).show()
        }
    }
}

package unnamed

import com.belrelix.second.phone.core.audio.PlayerView
import com.belrelix.second.phone.feature.callrecorder.ui.dialog.PlayerAction
import com.belrelix.second.phone.feature.callrecorder.ui.dialog.PlayerBottomSheetDialog
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

/*
 * The controls of a call record's player sheet (PlayerBottomSheetDialog). The play and replay
 * buttons and the share button of other screens have classes of their own under the plain names;
 * the sheet takes these under those names.
 */

/** The player's arguments: the record ("RecordId"), where its audio is ("RecordPath"), whether it plays at once ("AutoPlay"). */
internal class ParametersProvider(private val dialog: PlayerBottomSheetDialog) : () -> ParametersHolder {
    override fun invoke(): ParametersHolder {
        val args = dialog.requireArguments()
        return parametersOf(
            args.getLong("RecordId"),
            requireNotNull(args.getString("RecordPath")),
            args.getBoolean("AutoPlay"),
        )
    }
}

/** Play, or pause while playing. */
internal class RecordPlayClickListener(private val dialog: PlayerBottomSheetDialog) : () -> Unit {
    override fun invoke() = dialog.viewModel.onPlayClick()
}

/** Ten seconds on: the first commit's PlayerDialogAction. */
typealias ForwardClickListener = PlayerDialogAction

/** Ten seconds back. */
internal class RecordReplayClickListener(private val dialog: PlayerBottomSheetDialog) : () -> Unit {
    override fun invoke() = dialog.viewModel.seekBy(-PlayerViewModel.SKIP_SECONDS)
}

/** The next playback speed. */
internal class PlaybackRateChangeClickListener(private val dialog: PlayerBottomSheetDialog) : (PlayerView.PlaybackRate) -> Unit {
    override fun invoke(shown: PlayerView.PlaybackRate) = dialog.viewModel.onPlaybackRateChange()
}

/**
 * Shares the recording (PlayerViewModel.onShare: its audio, downloaded first when it is not yet
 * here). kind is the case id of the decompiled caller; every case shares.
 */
internal class RecordShareClickListener(private val dialog: PlayerBottomSheetDialog, private val kind: Int = 0) : () -> Unit {
    override fun invoke() = dialog.viewModel.onShare()
}

/** Downloads the recording into the app's files (PlayerViewModel.onDownload); the sheet says when it is saved. */
internal class DownloadClickListener(private val dialog: PlayerBottomSheetDialog) : () -> Unit {
    override fun invoke() = dialog.viewModel.onDownload()
}

/** Renaming is the records screen's: it gets the record's id (PlayerAction.EditName) and the sheet closes. */
internal class EditClickListener(private val dialog: PlayerBottomSheetDialog, private val recordId: Long) : () -> Unit {
    override fun invoke() {
        dialog.sendResultWithObject(PlayerResultKey, PlayerAction.EditName(recordId))
        dialog.dismiss()
    }
}

/** Deleting is the records screen's (it asks first): it gets the record's id (PlayerAction.Delete) and the sheet closes. */
internal class DeleteClickListener(private val dialog: PlayerBottomSheetDialog, private val recordId: Long) : () -> Unit {
    override fun invoke() {
        dialog.sendResultWithObject(PlayerResultKey, PlayerAction.Delete(recordId))
        dialog.dismiss()
    }
}

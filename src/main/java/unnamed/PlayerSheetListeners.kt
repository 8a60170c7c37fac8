package unnamed

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import com.belrelix.second.phone.core.audio.PlayerView
import com.belrelix.second.phone.feature.callrecorder.ui.dialog.PlayerAction
import com.belrelix.second.phone.feature.callrecorder.ui.dialog.PlayerBottomSheetDialog
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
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

/** Ten seconds on. */
internal class ForwardClickListener(private val dialog: PlayerBottomSheetDialog) : () -> Unit {
    override fun invoke() = dialog.viewModel.seekBy(PlayerViewModel.SKIP_SECONDS)
}

/** Ten seconds back. */
internal class RecordReplayClickListener(private val dialog: PlayerBottomSheetDialog) : () -> Unit {
    override fun invoke() = dialog.viewModel.seekBy(-PlayerViewModel.SKIP_SECONDS)
}

/** The next playback speed. */
internal class PlaybackRateChangeClickListener(private val dialog: PlayerBottomSheetDialog) : (PlayerView.PlaybackRate) -> Unit {
    override fun invoke(shown: PlayerView.PlaybackRate) = dialog.viewModel.onPlaybackRateChange()
}

/**
 * Shares the recording: a file of the device through the app's file provider, the server's
 * link as text. kind is the case id of the decompiled caller; every case shares.
 */
internal class RecordShareClickListener(private val dialog: PlayerBottomSheetDialog, private val kind: Int = 0) : () -> Unit {
    override fun invoke() {
        val context = dialog.requireContext()
        val source = dialog.viewModel.source
        val send = Intent(Intent.ACTION_SEND)
        if (source.isRemote()) {
            send.setType("text/plain").putExtra(Intent.EXTRA_TEXT, source)
        } else {
            val file = File(source)
            dialog.lifecycleScope.launch {
                val copy = withContext(Dispatchers.IO) { file.copyTo(File(context.cacheDir, file.name), overwrite = true) }
                val uri = FileProvider.getUriForFile(context, "${context.packageName}.provider", copy)
                send.setType("audio/*").putExtra(Intent.EXTRA_STREAM, uri).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                context.startActivity(Intent.createChooser(send, null))
            }
            return
        }
        context.startActivity(Intent.createChooser(send, null))
    }
}

/** Saves the recording among the downloads: the server's file through the download manager, a file of the device as a copy. */
internal class DownloadClickListener(private val dialog: PlayerBottomSheetDialog) : () -> Unit {
    override fun invoke() {
        val context = dialog.requireContext()
        val source = dialog.viewModel.source
        if (source.isRemote()) {
            val request = DownloadManager.Request(Uri.parse(source))
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, "record_${dialog.recordId()}.mp3")
            (context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager).enqueue(request)
            dialog.viewModel.onSaved()
            return
        }
        dialog.lifecycleScope.launch {
            val saved = withContext(Dispatchers.IO) {
                runCatching {
                    val folder = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) ?: context.filesDir
                    File(source).copyTo(File(folder, File(source).name), overwrite = true)
                }
            }
            saved.onSuccess { dialog.viewModel.onSaved() }.onFailure(dialog.viewModel::showError)
        }
    }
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

private fun PlayerBottomSheetDialog.recordId(): Long = requireArguments().getLong("RecordId")

private fun String.isRemote(): Boolean = startsWith("http://") || startsWith("https://")

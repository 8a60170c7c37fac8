/*
 * Shares a voicemail's audio by converting its file path to a share URI inside a coroutine.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.belrelix.second.phone.core.ui.model.AudioUi
import kotlinx.coroutines.launch

fun VoicemailsViewModel.onShare(audio: AudioUi) {
    viewModelScope.launch {
        // Any other AudioUi subtype throws here.
        val audioPath = audio as AudioUi.AudioPath
        launchAction(ShareActionType.AUDIO, permissions.toShareUri(audioPath.url))
    }
}

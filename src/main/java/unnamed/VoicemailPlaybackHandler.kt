/*
 * Handles a CallData item by starting voicemail playback through the fragment's view model. The
 * cast to CallData.Voicemail throws for any other kind. Only audio with a path launches
 * PlayVoicemailContinuation in viewModelScope, and NoAudio does nothing.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.belrelix.second.phone.core.ui.model.AudioUi
import com.belrelix.second.phone.feature.voicemail.ui.voicemails.VoicemailsFragment
import kotlinx.coroutines.launch

internal class VoicemailPlaybackHandler(private val factory: VoicemailsFragment) : (CallData) -> Unit {
    override fun invoke(item: CallData) {
        val viewModel = factory.viewModel
        val voicemail = item as CallData.Voicemail
        when (val audio = voicemail.audio) {
            is AudioUi.AudioPath -> viewModel.viewModelScope.launch {
                PlayVoicemailContinuation(viewModel, voicemail, audio)()
            }
            AudioUi.NoAudio -> Unit
        }
    }
}

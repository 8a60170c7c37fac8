/*
 * Shares a call record's audio through the fragment's view model on the IO dispatcher, and does
 * nothing when the record has no audio.
 */
package unnamed

import com.belrelix.second.phone.core.ui.model.AudioUi
import com.belrelix.second.phone.feature.voicemail.ui.voicemails.VoicemailsFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class VoicemailsAudioObserver(
    private val fragment: VoicemailsFragment,
) : (CallData) -> Unit {
    override fun invoke(callData: CallData) {
        val viewModel = fragment.viewModelInt
        // The cast throws ClassCastException for any CallData that is not a call record.
        when (val audio = (callData as CallData.CallRecord).audio) {
            is AudioUi.AudioPath -> {
                viewModel.scope.launch(Dispatchers.IO) {
                    viewModel.share(audio)
                }
            }

            AudioUi.NoAudio -> Unit
            else -> {
                throw NoWhenBranchMatchedException()
            }
        }
    }
}

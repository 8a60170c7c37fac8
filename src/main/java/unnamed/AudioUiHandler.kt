/*
 * Handles a tapped item in VoicemailsFragment. A record with an AudioPath gets its playback state
 * set in the view model's scope, and the app then navigates to the player with its id, number and
 * url. NoAudio does nothing.
 */
package unnamed

import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import com.belrelix.second.phone.R
import com.belrelix.second.phone.core.ui.model.AudioUi
import com.belrelix.second.phone.feature.voicemail.ui.voicemails.VoicemailsFragment
import com.belrelix.second.phone.feature.voicemail.ui.voicemails.player.PlayerArgs

class AudioUiHandler(
    private val fragment: VoicemailsFragment,
) : (CallData) -> Unit {

    override fun invoke(data: CallData) {
        fragment.apply {
            val viewModel = this.viewModel
            // The cast throws ClassCastException for any CallData that is not a CallRecord.
            with(data as CallData.CallRecord) {
                if (audioUi is AudioUi.AudioPath) {
                    combinedLaunch(viewModel.viewModelScope) {
                        setVoicemailPlaybackState(viewModel, this@with, true)
                    }

                    val args = PlayerArgs(id, phoneNumber, audioUi.url)
                    viewModel.navigate(R.id.action_to_player, bundleOf("playerArgs" to args))
                } else if (audioUi != AudioUi.NoAudio) {
                    // Any AudioUi other than AudioPath or NoAudio ends here with an exception.
                    throw NoWhenBranchMatchedException()
                }
            }
        }
    }
}

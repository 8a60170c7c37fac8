/*
 * Looks up the voicemail message for a call record and, if one is found, tracks an event named
 * after its formatted number, together with the audio URL. audio must be an AudioPath, or the cast
 * throws.
 */
package unnamed

import com.belrelix.second.phone.core.ui.model.AudioUi

class VoicemailDownloadCoroutine(
    private val viewModel: VoicemailsViewModel,
    private val record: Voicemail.CallRecord,
    private val audio: AudioUi
) {

    suspend fun download() {
        val message = viewModel.repository.loadMessage(record.callId)
        if (message != null) {
            viewModel.analytics.track(
                "2Number_Voicemail_" + PhoneNumberFormatter.format(message.number),
                (audio as AudioUi.AudioPath).url
            )
        }
    }
}

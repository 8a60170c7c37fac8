/*
 * Handles a tap on a call recording by going through checkAndShowBanner, whose callback opens the
 * record's transcription screen with its duration, date, call id and the given file name.
 */
package unnamed

import com.belrelix.second.phone.R
import com.belrelix.second.phone.feature.callrecorder.ui.transcription.CallRecordTranscriptionContainerFragment

class OnItemClickedContinuation(
    private val viewModel: CallRecorderViewModel,
    private val item: CallRecordItemUi,
    private val fileName: String
) {
    suspend operator fun invoke() {
        viewModel.checkAndShowBanner(
            callRecordId = item.id
        ) { duration: Long, callId: String, date: Long ->
            viewModel.callEffects.checkDuration(duration)

            // A date of 0 opens at once; any other date opens only after fetchRecord succeeds, so
            // a failed fetch leaves the screen where it is.
            if (date == 0L) {
                openRecord(duration, date, callId)
            } else {
                viewModel.callEffects.fetchRecord(date)
                    .onSuccess { openRecord(duration, date, callId) }
            }
        }
    }

    private fun openRecord(duration: Long, date: Long, callId: String) {
        // The opened event is sent before navigating, once per open.
        viewModel.lazyDependency.send(RecorderEvent.RecordingOpened)

        viewModel.navigateWithDefaults(
            actionId = R.id.to_record_details,
            args = CallRecordTranscriptionContainerFragment.Factory.newInstance(duration, date, callId, fileName)
        )
    }
}

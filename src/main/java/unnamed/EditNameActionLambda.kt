/*
 * Reads the recording's entry once and emits an EditNameAction with its recordId and name; if no
 * entry is found, nothing is emitted.
 */
package unnamed

import com.belrelix.second.phone.feature.callrecorder.ui.EditNameAction

class EditNameActionLambda(
    private val viewModel: CallRecorderViewModel,
    private val recordingId: Long
) {
    suspend operator fun invoke() {
        val entry =
            viewModel.billingRepository.observeEntryById(recordingId).firstOrNull() ?: return
        viewModel.retryEvents.emit(
            EditNameAction(
                id = entry.recordId,
                name = entry.name
            )
        )
    }
}

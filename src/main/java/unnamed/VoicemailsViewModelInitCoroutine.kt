package unnamed

import kotlinx.coroutines.flow.first

class VoicemailsViewModelInitCoroutine(
    private val viewModel: VoicemailsViewModel
) {
    suspend fun invokeSuspend() {
        viewModel.isLoading.first { value ->
            // Load the greeting record when the item carries a greeting id; the result is not used
            value?.voiceMailGreetingId?.let { greetingId ->
                viewModel.contactsRepository.getRecordById(greetingId.toLong())
            }
            // The block yields false for every value, null included, whether or not a greeting id
            // is present.
            false
        }
    }
}

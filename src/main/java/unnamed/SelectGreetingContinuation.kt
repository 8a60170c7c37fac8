/*
 * Applies the chosen greeting. When one is selected, it turns on the view model's status flag,
 * updates greeting params.id with it, and hands handleResult the result along with a reload of the
 * greeting list.
 */
package unnamed

class SelectGreetingContinuation(
    private val viewModel: VoicemailSettingsViewModel,
    private val params: GreetingParams
) {
    suspend operator fun invoke() {
        // When no greeting is selected, nothing runs and status is left unchanged.
        viewModel.selectedGreeting?.let { model ->
            // switch the status flag on atomically
            val status = viewModel.status
            // Retries until no other writer changed the value between the read and the set.
            do {
                val current = status.value
            } while (!status.compareAndSet(current, true))
            val updateGreeting = viewModel.greetingsRepository.updateGreeting(params.id, model)
            viewModel.handleResult(updateGreeting) {
                viewModel.greetings.reload()
            }
        }
    }
}

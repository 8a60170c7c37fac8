/*
 * Suspends to fetch alert text from the view model's provider and stores it in the view model's
 * alertText.
 */
package unnamed

class LoadAlertTextCoroutine(
    private val viewModel: VerificationAlertDialogViewModel
) {
    suspend fun invokeSuspend() {
        with(viewModel) {
            alertText = alertTextProvider.getAlertText()
        }
    }
}

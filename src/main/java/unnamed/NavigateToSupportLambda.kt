/*
 * Emits a support message through _supportMessage. It uses the view model's supportText when that
 * is set and otherwise asks supportCommentProvider for a comment.
 */
package unnamed

internal class NavigateToSupportLambda(
    private val viewModel: VerificationAlertDialogViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val supportMessage = viewModel._supportMessage
        val text = viewModel.supportText ?: viewModel.supportCommentProvider.getComment()
        supportMessage.emit(text)
    }
}

/*
 * A suspending extension that only delegates to handleFreeNumberDialogDismiss.
 */
package unnamed

suspend fun NewMessageViewModel.onFreeNumberDialogDismissCoroutine() {
    handleFreeNumberDialogDismiss()
}

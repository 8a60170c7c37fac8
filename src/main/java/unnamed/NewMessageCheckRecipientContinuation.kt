/*
 * Runs the view model's checkRecipient suspend call, passing null as its argument.
 */
package unnamed

class NewMessageCheckRecipientContinuation(private val viewModel: NewMessageViewModel) {

    suspend fun run() = viewModel.checkRecipient(null)
}

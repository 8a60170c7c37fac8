/*
 * Suspending action that emits the given number string into the view model's message channel.
 */
package unnamed

class NumberUpdateAction(private val viewModel: NewMessageViewModel, private val number: String) {
    suspend operator fun invoke() {
        viewModel.messageChannel.emit(number)
    }
}

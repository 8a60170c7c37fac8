/*
 * When run, emits false on the view model's tab channel and then calls the dispatcher provider's
 * onEvent, in that order.
 */
package unnamed

class HomeTutorialCompleteContinuation(val viewModel: HomeTabViewModel) {

    suspend fun run() {
        viewModel.tabChannel.emit(false)
        viewModel.dispatcherProvider.onEvent()
    }
}

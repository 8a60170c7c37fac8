/*
 * Emits false on the view model's tab channel, then calls onRequest on its dispatcher provider.
 */
package unnamed

internal class TutorialSkipContinuation(private val viewModel: HomeTabViewModel) {

    suspend operator fun invoke() {
        viewModel.tabChannel.emit(false)
        viewModel.dispatcherProvider.onRequest()
    }
}

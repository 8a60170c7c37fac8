/*
 * Fetches a URI from the repository and, when it is not null, stores it as photoUri and emits it.
 */
package unnamed

class OnOpenCameraCoroutine(private val viewModel: AddEditContactViewModel) {
    suspend operator fun invoke() {
        val uri = viewModel.repository.getUri() ?: return
        viewModel.photoUri = uri
        viewModel.eventsFlow.emit(uri)
    }
}

/*
 * Callable that makes the repository's contact loader load its contacts.
 */
package unnamed

class ListenActiveNumbersContinuation(private val repository: CallRepositoryImpl) {

    suspend operator fun invoke(count: Int) {
        repository.contactLoader.load()
    }
}

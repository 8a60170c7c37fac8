/*
 * Pushes one fixed query into the view model's searchQuery on each emit call.
 */
package unnamed

class SearchEmitter(
    private val viewModel: BaseContactsViewModel,
    private val query: String
) {
    suspend fun emit() {
        viewModel.searchQuery.emit(query)
    }
}

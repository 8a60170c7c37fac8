/*
 * Searches contacts for a query and emits each match paired with an avatar built from its name,
 * number and photo; a null or empty query emits an empty list without searching.
 */
package unnamed

class NewMessageLoadAction(private val viewModel: NewMessageViewModel) : suspend (String?) -> Unit {

    override suspend fun invoke(query: String?) {
        val vm = this.viewModel
        val resultsF = vm.searchResults

        if (query == null || query.length == 0) {
            resultsF.emit(emptyList())
            return
        }
        val found = vm.contactsRepository.search(query)
        val destination = found.map { contact ->
            contact to vm.avatarFactory.create(contact.displayName, contact.phoneNumber, contact.photoUri)
        }
        resultsF.emit(destination)
    }
}

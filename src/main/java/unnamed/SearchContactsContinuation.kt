/*
 * Runs a contact search by name or number, passing a null query.
 */
package unnamed

internal class SearchContactsContinuation(private val dataSource: ContactsLocalDataSourceImpl) {

    suspend operator fun invoke() =
        dataSource.searchContactsByNameOrNumber(null)
}

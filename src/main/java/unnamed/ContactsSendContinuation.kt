/*
 * Wraps the data source's sendContacts call in a suspend run method, passing null as its argument.
 */
package unnamed

class ContactsSendContinuation(private val dataSource: ContactsRemoteDataSourceImpl) {

    suspend fun run() = dataSource.sendContacts(null)
}

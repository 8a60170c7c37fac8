/*
 * Calls the data source's findContactByNumber with null and returns its result.
 */
package unnamed

class FindContactByNumberContinuation(private val dataSource: ContactsLocalDataSourceImpl) {
    suspend fun findContactByNumber() = dataSource.findContactByNumber(null)
}

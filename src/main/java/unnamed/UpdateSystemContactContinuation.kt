/*
 * Calls the repository's member updateSystemContact with contacts set to null.
 */
package unnamed

private suspend fun ContactsRepositoryImpl.updateSystemContact(): Any? {
    return this.updateSystemContact(contacts = null)
}

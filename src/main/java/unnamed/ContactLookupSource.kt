/*
 * Contract for suspending fetches of all contacts, or of one contact by its numeric id.
 */
package unnamed

interface ContactLookupSource {
    suspend fun getContacts(): Any?
    suspend fun getContactById(contactId: Long): Any?
}

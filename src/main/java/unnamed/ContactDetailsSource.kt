/*
 * Contract for a suspending fetch of all contacts, typed only as Any?.
 */
package unnamed

interface ContactDetailsSource {
    suspend fun getContacts(): Any?
}

package unnamed

import kotlinx.coroutines.flow.Flow

/**
 * Some lookups take String ids and others take Long ids.
 */
interface ContactRepository {

    /**
     * Observes all contacts
     *
     * @return Flow emitting the list of contacts
     */
    fun observeAll(): Flow<List<FullContactInfo>>

    /**
     * Returns all contacts
     */
    suspend fun getAll() :List<FullContactInfo>?

    /**
     * Inserts or replaces a contact
     *
     * @param contact The Contact entity to save
     */
    suspend fun upsert(contact: FullContactInfo)

    fun observeContact(id : String) : Flow<FullContactInfo>

    suspend fun sync()

    suspend fun deleteById(id: Long)

    suspend fun saveContact(id: String)

    suspend fun getContactById(id: Long): FullContactInfo?

    suspend fun deleteContact()

    /**
     * totalResults defaults to false. Overrides cannot redeclare a default, so callers that omit
     * it always pass false.
     */
    suspend fun findContact(id: String, totalResults: Boolean = false): FullContactInfo?

    suspend fun findByNumber(id: String): FullContactInfo?

    /** All contacts, asked of the store again on each call. */
    fun observeAllContacts(): Flow<List<FullContactInfo>>

    /** All contacts, one flow shared by every caller. */
    fun getCachedContacts(): Flow<List<FullContactInfo>>

    /** Contacts whose name or number holds [query] (is [query], with [exactMatch]), system contacts left out. */
    suspend fun searchContacts(query: String, exactMatch: Boolean): List<FullContactInfo>

    /** Contacts with a number holding [query], system contacts left out. */
    suspend fun findContacts(query: String): List<FullContactInfo>

    /** Deletes the contact on the server, then here. */
    suspend fun deleteContact(id: Long): Result<Unit>

    /** Saves the server's current contacts here. */
    suspend fun syncAllContacts(): Result<Unit>

    /** Creates or updates the contact on the server and keeps it here under the server's id. */
    suspend fun uploadContact(contact: FullContactInfo): Result<Unit>

    /** Reads the phone's own contacts again into the store. */
    suspend fun syncContactGroups()

    /** The server sync of the contacts (SyncUserDataTask). */
    suspend fun syncContacts(): Result<Unit>

    /** The contact with this id (the contact screens). */
    suspend fun getContact(id: Long): FullContactInfo?

    /** Contacts whose name or number holds [query] (the new message screen's search). */
    suspend fun search(query: String): List<FullContactInfo>

    /** The contacts offered before a search on the new message screen: those that can receive messages. */
    suspend fun getRecentContacts(): List<FullContactInfo>
}

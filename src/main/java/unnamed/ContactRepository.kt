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
    suspend fun findContact(id: String, totalResults: Boolean = false): SharesResponse?

    suspend fun findByNumber(id: String): SharesResponse?
}

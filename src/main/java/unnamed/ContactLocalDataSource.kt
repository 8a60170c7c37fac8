package unnamed

interface ContactLocalDataSource {

    suspend fun getAll(): List<ContactEntity>

    suspend fun saveAll(contacts: List<ContactEntity>)

    suspend fun deleteById(id: Long)

    suspend fun clearAll()

    /**
     * Returns null when absent, unlike findByNumber, which declares a non-null result.
     */
    suspend fun getById(id: Long): ContactEntity?

    suspend fun findByNumber(number: String): ContactEntity
}

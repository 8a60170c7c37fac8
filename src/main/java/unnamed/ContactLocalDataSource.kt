package unnamed

interface ContactLocalDataSource {

    suspend fun getAll(): Result<SipCredentials?>

    suspend fun saveAll(log: List<Long>): Result<Unit>

    suspend fun deleteById(id: Long): Result<Unit>

    suspend fun clearAll(): Result<String?>

    /**
     * The calls after the given timestamp; 0 gives the whole log.
     */
    suspend fun getById(id: Long): Result<CallsPage>

    suspend fun findByNumber(number: String): Result<Boolean>
}

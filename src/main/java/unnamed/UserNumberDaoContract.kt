package unnamed

abstract class UserNumberDaoContract {

    abstract fun observeFirst(): Flow<List<UserRecord>>

    abstract suspend fun fetchAll(): List<UserRecord>

    abstract fun observeSecond(): Flow<List<UserRecord>>

    abstract fun observeThird(): Flow<UserRecord>

    abstract fun observeFourth(): Flow<UserRecord>

    abstract suspend fun getById(id: Long): UserRecord?

    abstract suspend fun getByNumber(number: String): UserRecord?

    abstract suspend fun deleteAllNumbers()

    abstract suspend fun insertNumbers(numbers: List<UserRecord>)

    abstract suspend fun getPrimary(): UserRecord?

    abstract fun observeFifth(): Flow<UserRecord>

    abstract suspend fun updateNumbers(number: ArrayList<UserRecord>)

    /**
     * Deletes first so the given list fully replaces the stored numbers. The method is open, so
     * subclasses may wrap both steps.
     */
    open suspend fun clearAndUpdateNumbers(number: ArrayList<UserRecord>) {
        deleteAllNumbers()
        insertNumbers(number)
    }

}

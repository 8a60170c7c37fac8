package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

abstract class UserNumberDaoContract {

    /** The active numbers, latest expiration first. */
    abstract suspend fun runInTransaction(): List<UserRecord>

    abstract fun getAllUserNumbers(): Flow<List<UserRecord>>

    abstract fun getAllUserNumbersWithData(): Flow<List<UserNumberWithData>>

    abstract fun observeUserNumbers(): Flow<List<UserRecord>>

    abstract fun observeUserNumbersWithData(): Flow<List<UserNumberWithData>>

    abstract suspend fun getUserNumberById(id: Long): UserRecord?

    abstract suspend fun getUserNumberByNumber(number: String): UserRecord?

    abstract suspend fun deleteAll()

    abstract suspend fun insertUserNumbers(numbers: List<UserRecord>)

    abstract suspend fun getUserNumbers(): List<UserRecord>

    abstract fun observeUserNumberChanges(): Flow<List<UserRecord>>

    abstract suspend fun updateUserNumbers(numbers: ArrayList<UserRecord>)

    abstract suspend fun getPrimaryNumber(): UserRecord?

    abstract suspend fun deleteNumbers(numbers: List<UserRecord>)

    /** Replaces the stored numbers with the given ones in one transaction. */
    abstract suspend fun syncUserNumbers(numbers: ArrayList<UserRecord>)

    /**
     * Deletes first so the given list fully replaces the stored numbers. The method is open, so
     * subclasses may wrap both steps.
     */
    open suspend fun clearAndUpdateNumbers(number: ArrayList<UserRecord>) {
        deleteAll()
        insertUserNumbers(number)
    }

    // The names UserNumberLocalDataSourceImpl reads them by.

    /** The primary number as it changes; null while there is none. */
    fun getNumberFlow(): Flow<UserRecord?> =
        observeUserNumberChanges().map { list -> list.firstOrNull { it.isPrimary } }

    fun getNumbersFlow(): Flow<List<UserRecord>?> = observeUserNumbers()

    fun getMappedNumbersFlow(): Flow<List<UserRecord>> = getAllUserNumbers()

    fun getTagsFlow(): Flow<List<UserNumberWithData>> = observeUserNumbersWithData()

    fun getMappedTagsFlow(): Flow<List<UserNumberWithData>> = getAllUserNumbersWithData()

    /** Writes the stored rows back unchanged, so every observer of the numbers reads them again. */
    suspend fun updateNumber() = updateUserNumbers(ArrayList(getUserNumbers()))

    suspend fun getNumberByPhoneNumber(number: String): UserRecord? = getUserNumberByNumber(number)

    suspend fun getNumberById(id: Long): UserRecord? = getUserNumberById(id)

    /** Writes the given rows over the stored ones with the same ids (a primary flag change). */
    suspend fun saveNumbers(numbers: List<UserRecord>) = updateUserNumbers(ArrayList(numbers))

    /** The account's whole list of numbers: it replaces the stored one. */
    suspend fun insertNumbers(numbers: List<UserRecord>) = syncUserNumbers(ArrayList(numbers))
}

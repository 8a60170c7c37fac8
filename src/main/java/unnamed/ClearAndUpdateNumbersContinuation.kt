/*
 * Forwards a list of number entities to the DAO's clearAndUpdateNumbers and returns its result
 * unchanged.
 */
package unnamed

class ClearAndUpdateNumbersContinuation(
    private val dao: UserNumberDao
) {

    suspend fun clearAndUpdateNumbers(numbers: ArrayList<NumberEntity>) = dao.clearAndUpdateNumbers(numbers)
}

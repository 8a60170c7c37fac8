/*
 * Ignores its argument and returns the result of calling clearAndInsertAll(null) on the DAO.
 */
package unnamed

class ClearAndInsertAllContinuation(private val owner: InAppDao) {

    suspend fun invokeSuspend(result: Any): Any? {
        val target = owner
        return target.clearAndInsertAll(null)
    }
}

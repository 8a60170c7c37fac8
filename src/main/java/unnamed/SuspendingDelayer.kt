/*
 * Contract for suspending, either for a given time value or via await.
 */
package unnamed

interface SuspendingDelayer {

  suspend fun delay(time: Long)

  suspend fun await()
}

/*
 * A Job that also carries a value: current returns it without suspending, and load returns it by
 * suspending.
 */
package unnamed

interface SuspendableValue<T> : Job {
    fun current(): T
    suspend fun load(): T
}

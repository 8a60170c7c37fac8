/*
 * Declares one suspending operation that yields a T. Because T is out, a task of a subtype can
 * stand for a task of its supertype.
 */
package unnamed

interface SuspendableTask<out T> {
    suspend fun process(): T
}

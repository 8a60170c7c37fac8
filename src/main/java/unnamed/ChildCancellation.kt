/*
 * Extends t22 with a nullable nq3 parent and a Boolean child-cancellation hook.
 */
package unnamed

interface ChildCancellation : t22 {
    fun childCancelled(cause: Throwable): Boolean

    val parent: nq3?
}

/*
 * invoke copies its count and flag into a fresh three-argument instance and evaluates it
 * immediately, without ever suspending.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

// Adds one to the unread count when the flag is set
internal class UnreadCountCombiner(arity: Int, completion: Continuation<Any?>?) :
    SuspendLambda(arity, completion),
    Function3<Int, Boolean, Continuation<Any?>, Any?> {
    var count = 0
    var hasUnread = false

    override fun invoke(p1: Int, p2: Boolean, p3: Continuation<Any?>): Any? {
        val result = UnreadCountCombiner(3, p3)
        result.count = p1
        result.hasUnread = p2
        return result.invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        result.getOrThrow()
        // For example, 4 and true give 5, while 4 and false give 4.
        return count + if (hasUnread) 1 else 0
    }
}

/*
 * A suspend lambda taking a FlowCollector that emits nothing into it: invokeSuspend only rethrows
 * a failed result and otherwise returns Unit.
 */
package unnamed

import kotlin.coroutines.Continuation

internal class NotificationsCollector(arity: Int, completion: Continuation<*>?) : SuspendLambda(arity, completion),
    Function2<Any?, Any?, Any?> {
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> = NotificationsCollector(2, completion) as Continuation<Unit>
    /**
     * Each call builds a fresh instance through create and runs it at once.
     */
    override fun invoke(value: Any?, completion: Any?): Any? = (create(value as FlowCollector<*>, completion as Continuation<*>) as NotificationsCollector).invokeSuspend(Unit)
    override fun invokeSuspend(result: Any?): Any? {
        ResultKt.throwOnFailure(result)
        return Unit
    }
}

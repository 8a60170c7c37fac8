package unnamed

internal class NotificationsCollector(arity: Int, completion: Continuation2<*>?) : SuspendLambda(arity, completion),
    Function2<Any?, Any?, Any?> {
    override fun create(value: Any?, completion: Continuation2<*>): Continuation2<Unit> = NotificationsCollector(2, completion) as Continuation2<Unit>
    override fun invoke(value: Any?, completion: Any?): Any? = (create(value as FlowCollector<*>, completion as Continuation2<*>) as NotificationsCollector).invokeSuspend(Unit)
    /**
     * This flow body never emits; it only rethrows a failed result and finishes with Unit.
     */
    override fun invokeSuspend(result: Any?): Any? {
        ResultKt.throwOnFailure(result)
        return Unit
    }
}

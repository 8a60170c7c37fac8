/*
 * Runs as a coroutine body for the data store. Label 0 waits on the store's init task, and label 1
 * then collects the coordinator's update notifications. Each notification rereads data into the
 * cache unless the cache reports ClosedResult. Label 2 is reached only after collection returns,
 * and then the body ends with Unit.
 */
package unnamed

@DebugMetadata(c = "androidx.datastore.core.DataStoreImpl\$incrementCollector\$2\$1", f = "DataStoreImpl.kt", l = [145, 146], m = "invokeSuspend", v = 1)
class IncrementCollectorContinuation2(
    private val store: DataStoreCore<Any?>,
    completion: Continuation2<Any?>?,
) : SuspendLambda(2, completion), Function2<CoroutineHolder, Continuation2<Any?>, Any?> {
    private var label: Int = 0

    override fun invoke(
        p1: CoroutineHolder,
        p2: Continuation2<Any?>
    ): Any? {
        // Each invoke runs a fresh frame made by create, starting at label 0 with Unit as its
        // input.
        return (create(p1, p2) as IncrementCollectorContinuation2).invokeSuspend(Unit)
    }

    override fun create(
        value: Any?,
        completion: Continuation2<Any?>?
    ): Continuation2<Unit> {
        return IncrementCollectorContinuation2(store, completion) as Continuation2<Unit>
    }


    override fun invokeSuspend(o: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        when (this.label) {
            0 -> {
                // A failure handed in on resume is rethrown here instead of going on with the
                // await.
                if (o is Result3.Failure) throw o.exception
                val initTask = store.initTask
                // Label is set to 1 before awaiting, so a resume after suspension takes the branch
                // that goes straight on to collecting.
                this.label = 1
                if (initTask.scope.await(this) === suspended) {
                    return suspended
                }
            }
            1 -> {
                if (o is Result3.Failure) throw o.exception
            }
            // Collection has returned, so the body only checks for a failure and finishes.
            2 -> {
                if (o is Result3.Failure) throw o.exception
                return Unit
            }
            else -> {
                CoroutineErrors.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        val notifications = FlowKt2.buffer(
            store.coordinator().updateNotifications(),
            -1,
        )
        // Label 2 is stored before collecting, so a resume after the collector suspends ends the
        // body with Unit.
        this.label = 2
        val collector = FlowCollector<Any?> {
            // Once the cache holds ClosedResult, later notifications are ignored instead of
            // triggering a reread.
            if (store.cache.currentState() !is ClosedResult) {
                store.readDataAndUpdateCache(true)
            }
        }
        if (notifications.collect(collector, this) === suspended) {
            return suspended
        }
        return Unit
    }
}

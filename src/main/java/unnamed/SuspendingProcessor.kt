package unnamed

abstract class SuspendingProcessor {
    abstract fun getSource(): Flow2<*>
    abstract suspend fun fetch(): Any?
    abstract suspend fun store(list: List<*>): Any?
    abstract fun apply(request: GetAllUserPurchasesContinuation): Any?

    private suspend fun processList(list: ArrayList<*>) {
        // fetch always finishes before store gets the list. Both results are discarded.
        fetch()
        store(list)
    }

    open suspend fun process(list: ArrayList<*>) {
        processList(list)
    }
}

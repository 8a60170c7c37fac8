package unnamed

class ReadScopeContinuation<R>(
    val connection: FileStorageConnection<Any?>,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {
    var locked = false
    var scope: StorageReadScope? = null
    var result: Any? = null
    var label = 0

    override fun invokeSuspend(result: Any): Any? {
        this.result = result
        // Marks the call as a resumption of the suspended call
        label = label or Int.MIN_VALUE
        // Re-enters readScope with null; its return, including the suspended marker, is passed
        // through unchanged.
        return connection.readScope(null, this)
    }
}

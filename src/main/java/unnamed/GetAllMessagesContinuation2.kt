/*
 * Continuation for the suspending getAllMessages call. On resume it stores the result, sets the
 * label's top bit and calls the repository method again with itself.
 */
package unnamed

internal class GetAllMessagesContinuation2(
    val repository: MessagesRemoteDataSourceImpl,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    var dataSource: MessageMapper2? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Any): Any? {
        this.result = result
        this.label = label or Int.MIN_VALUE
        val outcome = repository.getAllMessages(this)
        // The suspension marker is passed up unchanged; any other outcome is wrapped in
        // BoxedResult.
        if (outcome === CoroutineSingletons.COROUTINE_SUSPENDED) {
            return outcome
        }
        return BoxedResult(outcome)
    }
}

/*
 * Resumes getUnreadMessagesCount with a null argument and this frame. The frame keeps the resumed
 * value in result and the resume point in label.
 */
package unnamed

@DebugMetadata(c = "com.belrelix.second.phone.feature.message.data.repository.MessagesRepositoryImpl", f = "MessagesRepositoryImpl.kt", l = [54], m = "getUnreadMessagesCount", v = 2)
class GetUnreadMessagesCountContinuation(
    val repository: MessagesRepositoryImpl,
    completion: ContinuationImpl2?,
) : ContinuationImpl2(completion) {
    var stringArgument: String? = null

    var result: Any? = null

    var label: Int = 0


    override fun invokeSuspend(result: Any): Any? {
        this.result = result
        // The sign bit is OR-ed in on top of the low bits, so a label of 1 reads as Int.MIN_VALUE
        // + 1 afterwards.
        this.label = this.label or Int.MIN_VALUE
        return repository.getUnreadMessagesCount(null, this)
    }
}

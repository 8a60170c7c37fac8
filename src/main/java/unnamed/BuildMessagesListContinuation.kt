/*
 * Keeps the state of a suspended owner.buildMessagesList call. invokeSuspend stores the resumed
 * value, sets the sign bit of continuationFlags and calls buildMessagesList again with this
 * object.
 */
package unnamed

class BuildMessagesListContinuation(
    val owner: WidgetsInteractorImpl,
    completion: Continuation2?
) : Continuation2(completion) {

    var text: String? = null
    var messages: List<Message2>? = null
    var iterator: Iterator<Message2>? = null
    var message: Message2? = null
    var index: Int = 0
    var count: Int = 0


    var result: Any? = null
    var continuationFlags: Int = 0

    override fun invokeSuspend(l: Any): Any? {
        this.result = l
        this.continuationFlags = this.continuationFlags or Int.MIN_VALUE
        return owner.buildMessagesList(null, this)
    }
}

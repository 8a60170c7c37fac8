/*
 * Continuation state for resuming repository.updateMedia. It keeps the media item across
 * suspensions, records the resume result, sets the sign bit of label and calls updateMedia again
 * with itself, returning its result as is.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

class UpdateMediaContinuation(
    val repository: MessagesRepositoryImpl,
    continuation: ContinuationImpl
) : ContinuationImpl(continuation) {
    var media: LocalMediaItem? = null
    var result: Any? = null
    var label = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return repository.updateMedia(null, null, this)
    }
}

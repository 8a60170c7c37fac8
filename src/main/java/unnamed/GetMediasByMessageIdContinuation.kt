/*
 * Continuation for MessagesLocalDataSourceImpl.getMediasByMessageId; the DebugMetadata values name
 * that method and its source line for coroutine debugging and stack traces.
 */
package unnamed

import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

@DebugMetadata(
    c = "com.example.second.phone.feature.message.data.datasource.local.MessagesLocalDataSourceImpl",
    f = "MessagesLocalDataSourceImpl.kt",
    l = [225],
    m = "getMediasByMessageId",
    v = 2
)
class GetMediasByMessageIdContinuation(
        @JvmField val dataSource: MessagesLocalDataSourceImpl,
        completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    @JvmField
    var result: Any? = null
    @JvmField
    var resultLabel: Int = 0

    override fun invokeSuspend(obj: Any): Any? {
        this.result = obj
        // the sign bit marks this continuation as being resumed
        this.resultLabel = this.resultLabel or Int.MIN_VALUE
        // Calls getMediasByMessageId again with a null first argument and this object, and returns
        // its result unchanged.
        return dataSource.getMediasByMessageId(null, this)
    }
}

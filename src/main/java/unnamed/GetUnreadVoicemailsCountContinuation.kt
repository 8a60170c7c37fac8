/*
 * Continuation for MessagesRepositoryImpl.getUnreadVoicemailsCount: result and resultLabel carry
 * the resumed value and a resume flag into the re-entered call, next to a String slot named value.
 */
package unnamed

import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

@DebugMetadata(
    c = "com.example.second.phone.feature.message.data.repository.MessagesRepositoryImpl",
    f = "MessagesRepositoryImpl.kt",
    l = [60],
    m = "getUnreadVoicemailsCount",
    v = 2
)
class GetUnreadVoicemailsCountContinuation(
        @JvmField val repository: MessagesRepositoryImpl,
        completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    @JvmField
    var value: String? = null

    @JvmField
    var result: Any? = null
    @JvmField
    var resultLabel: Int = 0

    override fun invokeSuspend(obj: Any): Any? {
        this.result = obj
        // the sign bit marks this continuation as being resumed
        this.resultLabel = this.resultLabel or Int.MIN_VALUE
        // Calls the repository method again with a null argument and this continuation; whatever
        // that call returns goes straight back to the caller of invokeSuspend.
        return repository.getUnreadVoicemailsCount(null, this)
    }
}

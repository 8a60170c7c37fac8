package unnamed

import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.intrinsics.CoroutineSingletons

@DebugMetadata(
    c = "com.example.second.phone.feature.number.data.repository.SelectNumberRepositoryImpl",
    f = "SelectNumberRepositoryImpl.kt",
    l = [59],
    m = "releasePhoneNumber-gIAlu-s",
    v = 2
)
class ReleasePhoneNumberContinuation(
        @JvmField val repository: SelectNumberRepositoryImpl,
        completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    @JvmField
    var number: VerificationNumber? = null

    @JvmField
    var result: Any? = null
    @JvmField
    var resultLabel: Int = 0

    override fun invokeSuspend(obj: Any): Any? {
        this.result = obj
        // the sign bit marks this continuation as being resumed
        this.resultLabel = this.resultLabel or Int.MIN_VALUE
        val outcome: Any? = repository.releasePhoneNumber(null, this)
        // The suspension marker is passed through unchanged; any finished outcome is wrapped in
        // Result before it is returned.
        return if (outcome === CoroutineSingletons.COROUTINE_SUSPENDED) outcome else Result<Any?>(outcome)
    }
}

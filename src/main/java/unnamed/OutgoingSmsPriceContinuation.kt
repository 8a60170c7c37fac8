/*
 * Resumes getOutgoingSmsPriceForCountries. invokeSuspend stores the resumed value, ORs the sign
 * bit into label and calls the method again with null arguments and this object. Its result,
 * including a suspension marker, is returned unchanged.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

// Continuation for interactor.getOutgoingSmsPriceForCountries(...)
internal class OutgoingSmsPriceContinuation(
    private val interactor: CallsInteractorImpl,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {
    var result: Any? = null
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        this.label = this.label or Int.MIN_VALUE
        return interactor.getOutgoingSmsPriceForCountries(null, null, this)
    }
}

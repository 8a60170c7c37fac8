/*
 * Runs ChannelFlow.collectTo for one ProducerScope as a two-argument suspend lambda. invoke builds
 * a fresh instance through create, which stores the scope in collectedValue, and then starts it.
 * invokeSuspend is a two-state machine: label 0 calls collectTo, and label 1 only rethrows any
 * failure delivered on resumption.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.channels.ProducerScope

@DebugMetadata(c = "kotlinx.coroutines.flow.internal.ChannelFlow\$collectToFun\$1", f = "ChannelFlow.kt", l = [56], m = "invokeSuspend")
internal class CollectToFunContinuation(
    val flow: ChannelFlow<Any?>,
    completion: Continuation<CollectToFunContinuation>?
) : SuspendLambda(2, completion as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
    var label: Int = 0

    var collectedValue: Any? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                // Rethrows a failure passed in before any work starts.
                result.getOrThrow()
                val upstream = collectedValue as ProducerScope<Any?>
                // label is set before the call so that a resumption after suspension lands in
                // state 1 and does not collect again.
                label = 1
                if (flow.collectTo(upstream, this) === suspended) {
                    return suspended
                }
            }
            1 -> result.getOrThrow()
            else -> CoroutineErrors.fail("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuation = CollectToFunContinuation(flow, completion as Continuation<CollectToFunContinuation>)
        continuation.collectedValue = value
        return continuation
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // The first argument must be a ProducerScope and the second the caller's continuation, or
        // the casts throw.
        return (create(p1 as ProducerScope<*>, p2 as Continuation<*>) as CollectToFunContinuation).invokeSuspend(Result.success(Unit))
    }
}

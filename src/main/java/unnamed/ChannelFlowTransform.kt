/*
 * Base for flows that turn an upstream source into downstream values through a subclass's
 * collectTo. When b is -3, collect tries to avoid the inherited path. If adding a_4 leaves the
 * caller's context unchanged, it collects in place. If the interceptor stays the same, it hands
 * the work to yn.c in the combined context. Every other case goes to the inherited collect. c
 * hands collectTo a ts6 that wraps the scope.
 */
package unnamed

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext

abstract class ChannelFlowTransform<S, T>(
    capacity: Int,
    onBufferOverflow: h10,
    /**
     * The upstream flow to transform.
     */
    @JvmField
    val source: qm2<S>,
    context: CoroutineContext
) : yk0<T>(context, capacity, onBufferOverflow) {
    abstract suspend fun collectTo(collector: rm2<in T>)

    override suspend fun c(scope: iv5<in T>) =
        collectTo(ts6(scope))

    override suspend fun collect(collector: rm2<in T>) {
        if (b == -3) {
            val fromOutside = coroutineContext
            val newContext = if (!a_4.fold(false, uk(1))) fromOutside + a_4 else oa1.a(fromOutside, a_4, false)
            if (newContext == fromOutside) {
                return collectTo(collector)
            }
            // Same interceptor: run in the new context without redispatching
            if (newContext[ContinuationInterceptor] == fromOutside[ContinuationInterceptor]) {
                yn.c(
                    newContext,
                    if (collector !is ts6<*> && collector !is sa5) mz7(collector, coroutineContext) else collector,
                    rl7.b(newContext),
                    bl0(this, null)
                )
                return
            }
        }
        return super.collect(collector)
    }

    override fun toString(): String = "$source -> ${super.toString()}"
}

package unnamed

import kotlinx.coroutines.CoroutineScope

class ChannelFlowCollectContinuation(
    private val collector: rm2<Any?>,
    private val flow: yk0<Any?>
) {

    /**
     * Produces a channel from [flow] in [scope] and emits all of its elements
     * to [collector], consuming the channel.
     */
    suspend fun collectInto(scope: CoroutineScope) {
        val channel = flow.j(scope)
        u61.c(collector, channel, true)
    }
}

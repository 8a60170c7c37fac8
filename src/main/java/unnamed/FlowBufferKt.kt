/*
 * Derives upstream, extra buffer, overflow policy and context for sharing a flow. A channel-backed
 * flow whose channel operators can be dropped passes its buffer settings on; other flows are
 * shared as is with suspending overflow.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingConfig
import kotlinx.coroutines.flow.internal.ChannelFlow

internal fun <T> Flow<T>.configureSharing(replay: Int): SharingConfig<T> {
    // Extra room that tops replay up to the default channel capacity, or 0 when replay already
    // reaches it.
    val defaultExtraCapacity = replay.coerceAtLeast(Channel.CHANNEL_DEFAULT_CAPACITY) - replay
    if (this is ChannelFlow<T>) {
        val overflow = onBufferOverflow
        val upstream = dropChannelOperators()
        if (upstream != null) {
            val extraCapacity = when (capacity) {
                // Unsized or rendezvous buffers: SUSPEND keeps the default extra room (0 for a
                // rendezvous); a dropping policy keeps 1 slot without replay, else 0.
                Channel.OPTIONAL_CHANNEL, Channel.BUFFERED, 0 -> when {
                    overflow == BufferOverflow.SUSPEND -> if (capacity == 0) 0 else defaultExtraCapacity
                    replay == 0 -> 1
                    else -> 0
                }
                else -> capacity
            }
            return SharingConfig(
                upstream = upstream,
                extraBufferCapacity = extraCapacity,
                onBufferOverflow = overflow,
                context = context
            )
        }
    }
    return SharingConfig(
        upstream = this,
        extraBufferCapacity = defaultExtraCapacity,
        onBufferOverflow = BufferOverflow.SUSPEND,
        context = EmptyCoroutineContext
    )
}

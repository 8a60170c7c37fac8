package unnamed

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel

/**
 * Creates a [Channel] instance with the specified [capacity], which
 * can be a positive number, [Channel.RENDEZVOUS], [Channel.CONFLATED],
 * [Channel.BUFFERED] or [Channel.UNLIMITED].
 *
 * When [onBufferOverflow] set to `non-DEFAULT` (not [BufferOverflow.SUSPEND]),
 * allows to specify a non-suspending strategy of what to do on buffer overflow (if the [capacity] is reached).
 *
 * [Channel.RENDEZVOUS] and [Channel.BUFFERED] capacities with a non-suspending strategy use a buffer of size `1`.
 * [Channel.CONFLATED] capacity cannot be used with a non-default [onBufferOverflow].
 */
public fun <E> Channel(
    capacity: Int,
    onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND
): Channel<E> =
    when (capacity) {
        Channel.RENDEZVOUS -> {
            // A rendezvous has no slot to drop from, so non-suspending strategies get a
            // one-element buffer.
            if (onBufferOverflow == BufferOverflow.SUSPEND)
                BufferedChannel(Channel.RENDEZVOUS)
            else
                ConflatedBufferedChannel(1, onBufferOverflow)
        }
        Channel.UNLIMITED -> BufferedChannel(Channel.UNLIMITED)
        Channel.CONFLATED -> {
            require(onBufferOverflow == BufferOverflow.SUSPEND) {
                "CONFLATED capacity cannot be used with non-default onBufferOverflow"
            }
            
            // Conflated keeps only the latest element: one slot, with the oldest dropped on each
            // send.
            ConflatedBufferedChannel(1, BufferOverflow.DROP_OLDEST)
        }
        Channel.BUFFERED -> {
            if (onBufferOverflow == BufferOverflow.SUSPEND)
                // BUFFERED is a marker constant, resolved here to the default capacity.
                BufferedChannel(Channel.CHANNEL_DEFAULT_CAPACITY)
            else
                ConflatedBufferedChannel(1, onBufferOverflow)
        }
        else -> {
            // Explicit capacities keep their size; capacity 8 with DROP_OLDEST keeps the last 8
            // sent.
            if (onBufferOverflow == BufferOverflow.SUSPEND)
                BufferedChannel(capacity)
            else
                ConflatedBufferedChannel(capacity, onBufferOverflow)
        }
    }

/*
 * Helpers: binary searches over the sorted first size elements of primitive arrays, shared empty
 * arrays, and draining a channel into a flow collector.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.FlowCollector

internal fun binarySearch(size: Int, key: Int, array: IntArray): Int {
    var low = 0
    var high: Int = size - 1
    while (low <= high) {
        // ushr binds looser than +, so the sum is shifted as a whole. The unsigned shift halves it
        // correctly even if it overflows.
        val mid: Int = low + high ushr 1
        val value = array[mid]
        if (value < key) {
            low = mid + 1
        } else if (value > key) {
            high = mid - 1
        } else {
            return mid // key found
        }
    }
    // Returns -(insertion point) - 1. For [1, 3, 5] and key 4, low ends at 2, giving -3.
    return low.inv() // key not found
}

internal fun binarySearch(array: LongArray, size: Int, key: Long): Int {
    var low = 0
    var high: Int = size - 1
    while (low <= high) {
        val mid: Int = low + high ushr 1
        val value = array[mid]
        if (value < key) {
            low = mid + 1
        } else if (value > key) {
            high = mid - 1
        } else {
            return mid // key found
        }
    }
    return low.inv() // key not found
}

internal val EMPTY_INT_ARRAY = IntArray(0)
internal val EMPTY_LONG_ARRAY = LongArray(0)
internal val EMPTY_OBJECT_ARRAY = arrayOfNulls<Any>(0)

internal suspend fun <T> consumeChannel(stream: FlowCollector<T>, channel: ReceiveChannel<T>, passToUpstream: Boolean) {
    ensureActive(stream)
    val caught = try {
        for (elem in channel) {
            stream.emit(elem)
        }
        null
    } catch (e: Throwable) {
        // A non-cancellation failure is wrapped so that the channel is cancelled with the real
        // error as its cause; the error is rethrown below either way.
        if (passToUpstream) channel.cancel(e as? CancellationException ?: CancellationException("Channel was consumed, consumer had failed").apply { initCause(e) })
        e
    }
    caught?.let { throw caught }
    if (passToUpstream) channel.cancel()
}

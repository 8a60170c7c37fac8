/*
 * Keeps running total and acknowledged counts for one stream id. update adds to both under the
 * counter's lock and checks that neither is negative and that acknowledged never exceeds total.
 */
package unnamed

internal class WindowCounter(
    val streamId: Int
) {
    var total: Long = 0L
    var acknowledged: Long = 0L

    @Synchronized
    fun unacknowledged(): Long =
        total - acknowledged

    override fun toString(): String {
        return "WindowCounter(streamId=" +
                "$streamId, total=$total, acknowledged=$acknowledged, unacknowledged=${unacknowledged()})"
    }

    companion object {
        @JvmStatic
        @JvmOverloads
        fun update(counter: WindowCounter, total: Long = 0L, acknowledged: Long = 0L, mask: Int = 0) {
            var total = total
            var acknowledged = acknowledged
            // Each set bit of the mask resets the matching argument to its default.
            if ((mask and 1) != 0) {
                total = 0L
            }
            if ((mask and 2) != 0) {
                acknowledged = 0L
            }
            synchronized(counter) {
                check(total >= 0L)
                check(acknowledged >= 0L)
                counter.total += total
                counter.acknowledged += acknowledged
                // For example, total 10 and acknowledged 4 give unacknowledged 6; adding
                // acknowledged 7 makes 11, which is above 10, so check throws
                // IllegalStateException, with both sums already stored.
                check(counter.acknowledged <= counter.total)
            }
        }
    }
}

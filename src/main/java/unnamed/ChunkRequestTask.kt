/*
 * Tracks one pending chunk request against a MessageChannel: tryStart records the channel's
 * current index, and takeChunks releases continuations from that index and resets the task for
 * reuse.
 */
package unnamed

import kotlin.coroutines.Continuation

internal class ChunkRequestTask : TaskBase<MessageChannel<*>>() {
    var request: PendingRequest? = null
    var position: Long = -1
    public override fun tryStart(channel: MessageChannel<*>): Boolean {
        // A non-negative position means a request is already in progress, so a second start is
        // refused.
        if (position >= 0) return false
        val from = channel.currentIndex
        // Moves the channel's lowest index down so it never sits above a position a started task
        // still needs.
        if (from < channel.lowestIndex) {
            channel.lowestIndex = from
        }
        position = from
        return true
    }

    public override fun takeChunks(channel: MessageChannel<*>): Array<Continuation<*>> {
        val from = position
        // Resets position to -1 and clears the request before releasing, so tryStart can succeed
        // again.
        position = -1
        request = null
        return channel.release(from)
    }
}

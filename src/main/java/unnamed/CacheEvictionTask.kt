/*
 * Runs a periodic idle-connection sweep over a pool. Each run scans the pool's connections, evicts
 * at most one idle connection and returns how long to wait before the next run. Connections are
 * locked one at a time while counted, and the chosen connection is locked again before removal. If
 * its state changed after the scan, eviction is abandoned and an immediate rerun is requested. The
 * pool supplies the keep-alive length, the availability check, the connection collection and the
 * callback fired once it empties.
 */
package unnamed

class CacheEvictionTask(private val pool: CachePool, name: String) : TimedEntry(name, true) {
    // Closes the longest idle connection when it is due and returns the nanoseconds
    // until the next run, or -1 when the pool holds no connections.
    override fun getDuration(): Long {
        // One nanoTime reading serves both the availability checks and the returned delay.
        val nanoTime = System.nanoTime()
        var longTimeMillis: PlanDetails? = null
        // A connection idle since before now minus keepAlive plus one has been idle at least
        // keepAlive; e.g. now 1000 and keepAlive 300 give 701, so idleAt 700 qualifies. The bound
        // then drops to track the oldest such connection.
        var olderSocketMillis = nanoTime - pool.keepAlive + 1L
        var primaryOlderSocket: PlanDetails? = null
        var olderIdleTime: Long = Long.MAX_VALUE
        var olderIdleSocket: PlanDetails? = null
        var allConnectionsAlive = 0
        var entry: PlanDetails
        var activeConnections = 0
        val iterator = pool.connections.iterator()
        while (iterator.hasNext()) {
            entry = iterator.next()
            synchronized(entry) {
                // A positive result counts the connection as in use; otherwise it is idle and a
                // candidate for eviction.
                if (pool.checkAvailability(entry, nanoTime) > 0) ++activeConnections
                else {
                    val idleStartMillis = entry.idleAtNanos
                    if (idleStartMillis < olderSocketMillis) {
                        olderSocketMillis = idleStartMillis
                        longTimeMillis = entry
                    }
                    ++allConnectionsAlive
                    if (idleStartMillis < olderIdleTime) {
                        olderIdleTime = idleStartMillis
                        olderIdleSocket = entry
                    }
                }
            }
        }
        val i: Long
        when {
            longTimeMillis != null -> {
                i = olderSocketMillis
                primaryOlderSocket = longTimeMillis
            }
            // With no connection past keepAlive, the oldest idle one is still evicted when more
            // than five are idle.
            allConnectionsAlive > 5 -> {
                i = olderIdleTime
                primaryOlderSocket = olderIdleSocket
            }
            else -> {
                i = -1L
            }
        }
        // Returns 0 after an eviction or an abandoned one. Otherwise it returns the time until the
        // oldest idle connection reaches keepAlive (idleAt 800, keepAlive 300, now 1000 gives
        // 100), or keepAlive when every connection is in use.
        if (primaryOlderSocket != null) {
            synchronized(primaryOlderSocket) {
                if (primaryOlderSocket.calls.isEmpty()) {
                    // A changed idleAtNanos means the connection was used after the scan, so
                    // nothing is evicted.
                    if (primaryOlderSocket.idleAtNanos != i) return 0L
                    primaryOlderSocket.noNewExchanges = true
                    pool.connections.remove(primaryOlderSocket)
                } else return 0L
            }
            // The socket is closed after the lock is released.
            Util.closeQuietly(primaryOlderSocket.socket)
            if (pool.connections.isEmpty()) pool.emptyCallback.onEmpty()
            return 0L
        } else if (olderIdleSocket != null) return olderIdleTime + pool.keepAlive - nanoTime
        else return if (activeConnections > 0) pool.keepAlive else -1L
    }
}

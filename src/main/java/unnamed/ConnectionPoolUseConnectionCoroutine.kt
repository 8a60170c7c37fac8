/*
 * Runs the block on the holder's current connection and returns its result.
 */
package unnamed

internal suspend fun useConnectionBlock(
    connectionRef: ValueHolder<PoolConnection>,
    block: suspend (RoomTransaction) -> Any?
): Any? {
    return block(connectionRef.value)
}

/*
 * A key-value store contract with suspending sync, boolean reads, clearing, flushing, purchase
 * registration and closing.
 */
package unnamed

interface PreferenceStore {
    suspend fun sync()
    fun getBoolean(key: String): Boolean
    fun containsKey(key: String): Boolean
    fun clear()
    fun flush()
    fun register(details: PurchaseDetails)
    /** Ends the connection (ConnectionStateManager.disconnect). */
    fun close()
}

/*
 * Runs its callback each time getDuration is called and always returns -1.
 */
package unnamed

internal class TimedCallbackTask(
    name: String,
    enabled: Boolean,
    val callback: () -> Unit,
) : TimedEntry(name, enabled) {
    override fun getDuration(): Long {
        callback()
        return -1L
    }
}

/*
 * Start and end times in milliseconds; marker is not stored.
 */
package unnamed

class TimeSpan(startMs: Long, endMs: Long, marker: Int) {
    val startMs: Long = startMs
    val endMs: Long = endMs
}

/*
 * Contract for logging a named event with optional details and timestamp, plus a numeric value.
 */
package unnamed

interface EventLogger2 {
    abstract fun logEvent(event: String, details: String?, timeStamp: Long?, value: Long)
}

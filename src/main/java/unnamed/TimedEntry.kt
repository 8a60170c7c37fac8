/*
 * Base for named entries with a parent group, a timestamp (initially -1) and a duration.
 */
package unnamed

abstract class TimedEntry(
    val name: String,
    val enabled: Boolean
) {
    var parent: TimedEntryGroup? = null
    var timestamp: Long = -1

    abstract fun getDuration(): Long

    override fun toString(): String = name
}

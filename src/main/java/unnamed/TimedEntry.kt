package unnamed

abstract class TimedEntry(
    val name: String,
    val enabled: Boolean
) {
    var parent: TimedEntryGroup? = null
    /**
     * Holds -1 until a timestamp is assigned.
     */
    var timestamp: Long = -1

    abstract val duration: Long

    override fun toString(): String = name
}

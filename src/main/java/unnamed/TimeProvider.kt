package unnamed

/** The clock of the banner rotation: milliseconds since the epoch. */
fun interface TimeProvider {
    fun now(): Long
}

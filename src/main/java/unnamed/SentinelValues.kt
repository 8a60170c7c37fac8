package unnamed

/**
 * Marker values that stand for states distinct from any real value.
 */
object SentinelValues {
    /**
     * Each marker is one shared instance for the life of the process.
     */
    val nullMarker = AngleWrapper("NULL")
    val uninitializedMarker = AngleWrapper("UNINITIALIZED")
    val doneMarker = AngleWrapper("DONE")
}

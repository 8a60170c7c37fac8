package unnamed

/** The type label SolleBex's logger prints for an exception. */
object LogType {
    const val value = "Exception"
}

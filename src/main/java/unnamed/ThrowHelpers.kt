package unnamed

/** Throws the NullPointerException a generated view binding raises for a missing view. */
fun throwNullPointerException(message: String): Nothing = throw NullPointerException(message)

package unnamed

/**
 * A plain class, not a data class, so equality is by reference, not by the strings.
 */
class StringPair2(
    val first: String,
    val second: String
)

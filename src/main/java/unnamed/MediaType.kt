package unnamed

/**
 * Kind of a message's media item; value is how the database stores it.
 */
enum class MediaType(val value: String) {
    IMAGE("IMAGE"),
    AUDIO("AUDIO"),
    UNKNOWN("UNKNOWN"),
}

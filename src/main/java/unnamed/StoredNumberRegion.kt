package unnamed

/** Which addresses a user's number accepts: none asked, any, a local one or a foreign one. */
enum class StoredNumberRegion {
    NONE,
    ANY,
    LOCAL,
    FOREIGN
}

package unnamed

/** The screen the add/edit contact screen was opened from; kept in its args by name. */
enum class ContactOrigin {
    CONTACTS,
    CALLS,
    MESSAGES,
    KEYPAD,
    OTHER,
}

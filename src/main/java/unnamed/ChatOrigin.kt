package unnamed

/** The screen or popup a chat was opened from; kept in ChatArgs by name. */
enum class ChatOrigin {
    CONTACTS,
    HISTORY,
    POPUP,
    POPUP_CONTACT,
}

package unnamed

/**
 * The dialog the main screen shows after a call: none, the call-quality survey or the review ask.
 */
enum class ChatDialog {
    NONE,
    CALL_QUALITY,
    RATE_REVIEW
}

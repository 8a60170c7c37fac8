package unnamed

/** A screen of the app that a section type opens. */
enum class Section {
    NONE,
    CALL_RECORDER,
    CALLS,
    MESSAGES,
    SUBSCRIPTION
}

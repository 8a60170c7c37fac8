package unnamed

/** A part of the app a navigation or main-screen state points at, or a delete it asks for. */
enum class SectionType {
    NONE,
    CALL_RECORDER,
    CALLS,
    MESSAGES,
    SUBSCRIPTION,
    DELETE_CALL,
    DELETE_CHAT
}

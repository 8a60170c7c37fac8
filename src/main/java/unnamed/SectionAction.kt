package unnamed

/** A delete that a section type asks for instead of a screen. */
enum class SectionAction {
    DELETE_CALL,
    DELETE_CHAT
}

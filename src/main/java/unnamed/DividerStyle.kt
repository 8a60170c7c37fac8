package unnamed

/**
 * The divider under a list row: none, full width, or inset from the left.
 */
enum class DividerStyle {
    NONE,
    FULL,
    SHORT_LEFT
}

package unnamed

/** The button of an alert dialog that the user pressed. */
enum class DialogButtonType {
    POSITIVE,
    NEGATIVE,
    NEUTRAL,
}

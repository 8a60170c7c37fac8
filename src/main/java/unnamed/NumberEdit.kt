package unnamed

/**
 * One phone-number row of the add/edit contact form: its position, its text and the button it
 * shows (ADD on the empty trailing row, REMOVE on a filled one).
 */
data class NumberEdit(
    val index: Int,
    val action: Action,
    val text: String = ""
) {
    enum class Action {
        ADD,
        REMOVE
    }
}

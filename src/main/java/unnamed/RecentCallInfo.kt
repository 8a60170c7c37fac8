package unnamed

/**
 * The state of the dial keyboard (BottomSheetKeyboardView.setState): the [number] typed, the
 * [changeCounter] of the edit it answers (null: not from typing), and the [name] shown over it.
 */
data class RecentCallInfo(
    val number: String = "",
    val changeCounter: Long? = null,
    val name: String? = null,
)

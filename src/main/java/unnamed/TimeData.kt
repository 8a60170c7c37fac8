package unnamed

/**
 * Hours and minutes of a schedule time, shown in the picker.
 */
internal data class TimeData(
    val hours: Int = 0,
    val minutes: Int = 0,
    val period: Int = -1 // 0 => am, 1 => pm in the 12-hour format; -1 in the 24-hour format
)

package unnamed

/** A day of the do-not-disturb schedule, Monday first; kept in args and stored schedules by name. */
enum class DayOfWeek {
    MONDAY,
    TUESDAY,
    WEDNESDAY,
    THURSDAY,
    FRIDAY,
    SATURDAY,
    SUNDAY,
}

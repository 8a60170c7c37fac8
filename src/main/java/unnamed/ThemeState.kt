package unnamed

/** The colour scheme of a system bar. */
enum class ThemeMode {
    DARK,
    LIGHT,
}

/**
 * The system bar look of the current destination: the status bar's [theme], the navigation bar's
 * [mode], and [isApplied], false until a destination has set it.
 */
data class ThemeState(
    val theme: ThemeMode = ThemeMode.LIGHT,
    val mode: ThemeMode = ThemeMode.LIGHT,
    val isApplied: Boolean = false,
)

/** The look used before any destination sets one. */
object ThemeDefaults {
    val state = ThemeState()
}

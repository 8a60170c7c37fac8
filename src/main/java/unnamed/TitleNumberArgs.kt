package unnamed

/**
 * analyticsSource defaults to null, so callers may omit it.
 */
data class TitleNumberArgs(
    val analyticsSource: CountryRegionEvent.Screen? = null
)

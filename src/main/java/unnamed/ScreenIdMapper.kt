package unnamed

/**
 * The screen_id a number purchase started from is reported under.
 */
fun ScreenIdMapper(screen: CountryRegionEvent.Screen): String = screen.name.lowercase()

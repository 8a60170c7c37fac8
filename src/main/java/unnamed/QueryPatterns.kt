package unnamed

/** What a contacts search ignores in the typed query: the formatting of a phone number. */
object QueryPatterns {
    val ignoredCharacters = Regex("[()\\-.]")
}

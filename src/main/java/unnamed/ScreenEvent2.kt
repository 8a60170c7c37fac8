package unnamed

sealed class ScreenEvent2 {
    object Cancel : ScreenEvent2()
    object Refresh : ScreenEvent2()
    object Back : ScreenEvent2()
    /**
     * Only ShowText carries data; the others are singletons compared by identity.
     */
    class ShowText(val text: String) : ScreenEvent2()
}

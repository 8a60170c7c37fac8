package unnamed

sealed class ScreenEvent {
    object Cancel : ScreenEvent()
    object Refresh : ScreenEvent()
    object Back : ScreenEvent()
    /**
     * Only ShowText carries data; the others are singletons compared by identity.
     */
    class ShowText(val text: String) : ScreenEvent()
}

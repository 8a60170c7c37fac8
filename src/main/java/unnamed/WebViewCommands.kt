package unnamed

/** What the banner view model asks its WebView to do: load [UrlHolder.url]. */
typealias WebViewCommand = UrlHolder

/** Opens the banner page at [url]. */
data class LoadUrlCommand(
    override val url: String,
) : UrlHolder

/** Runs the script that sends the page's data back to the app. */
data class OnInjectDataCommand(
    override val url: String,
) : UrlHolder

/**
 * Asks the page to reset its animation state before playback starts again; the page keeps the
 * data that was just set (the view model sends set-data, reset, start-playback in that order).
 */
class ResetCommand : UrlHolder {
    override val url: String = "javascript:reset();"

    override fun equals(other: Any?): Boolean = other is ResetCommand

    override fun hashCode(): Int = url.hashCode()

    override fun toString(): String = "ResetCommand"
}

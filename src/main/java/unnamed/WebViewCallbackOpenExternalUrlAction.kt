/*
 * Web view callback action carrying a URL to open externally.
 */
package unnamed

data class WebViewCallbackOpenExternalUrlAction(
    val url: String
) : WebViewCallbackAction

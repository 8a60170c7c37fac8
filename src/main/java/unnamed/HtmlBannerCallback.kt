package unnamed

import android.net.Uri

/** What the banner page's WebView client reports: the page's progress, failures and callback links. */
interface HtmlBannerCallback {
    /** True when [uri] is a callback link for the app, which the WebView must not open. */
    fun shouldOverrideUrl(uri: Uri): Boolean

    fun onPageStarted(url: String)

    fun onPageFinished(url: String)

    /** The page failed to load. */
    fun onError(message: String)

    fun logDebug(message: String)

    /** The page did not finish loading in time. */
    fun logError(message: String)
}

package unnamed

import android.net.Uri

/** The banner screen's view model as its WebView client sees it. */
interface HtmlBannerWebViewListener : HtmlBannerCallback {
    fun onLoadError(url: String)

    fun onRenderError(url: String)

    fun onReceivedError(url: String)

    fun handleCallbackUri(uri: Uri): Boolean

    override fun shouldOverrideUrl(uri: Uri): Boolean = handleCallbackUri(uri)

    override fun onError(message: String) = onReceivedError(message)
}

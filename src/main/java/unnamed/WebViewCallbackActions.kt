package unnamed

import android.net.Uri

/** What a banner page asks of the app by opening one of its callback links. */
sealed interface WebViewCallbackAction

/** WebViewCallbacksHandler names the same type so. */
typealias WebViewAction = WebViewCallbackAction

typealias WebViewOpenExternalUrlAction = WebViewCallbackOpenExternalUrlAction

/** An analytics event of the banner. */
data class WebViewCallbackStatisticAction(val event: String, val bannerId: String) : WebViewCallbackAction

/** Close the banner. */
data object WebViewCallbackCloseAction : WebViewCallbackAction

/** Show the in-app review dialog. */
data object WebViewOpenNativeReviewAction : WebViewCallbackAction

/** Open the app's page in the store to review it. */
data object WebViewOpenReviewAction : WebViewCallbackAction

private val bannerCallbackMarkers = listOf("statistic", "purchase", "close", "/open/native", "review.io/open", "/url/open")

/** A link that the banner page opens to call the app rather than to show a page. */
fun Uri.isBannerCallback(): Boolean {
    val link = toString()
    return bannerCallbackMarkers.any { it in link }
}

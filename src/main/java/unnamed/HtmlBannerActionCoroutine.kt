/*
 * Turns one callback action from the banner page into a screen event and sends it through the view
 * model. Statistic and unknown actions are only logged and send nothing, while buy and open-url
 * actions carry their product id or url into the event.
 */
package unnamed

/** Carries out what a callback link of the banner page asked for. */
internal class HtmlBannerActionCoroutine(
    private val viewModel: HtmlBannerWebViewViewModel,
    private val action: WebViewCallbackAction,
) {
    suspend operator fun invoke() {
        val event = when (action) {
            is WebViewCallbackStatisticAction -> {
                viewModel.logDebug("statistic: event=${action.event} bannerId=${action.bannerId}")
                null
            }
            is WebViewCallbackBuyAction -> HtmlBannerScreenEvent.Buy(action.productId)
            WebViewCallbackCloseAction -> HtmlBannerScreenEvent.Close
            WebViewOpenNativeReviewAction -> HtmlBannerScreenEvent.OpenNativeReview
            WebViewOpenReviewAction -> HtmlBannerScreenEvent.OpenReview
            is WebViewCallbackOpenExternalUrlAction -> HtmlBannerScreenEvent.OpenUrl(action.url)
            is WebViewCallbackUnknownAction -> {
                viewModel.logDebug("unknown callback: ${action.url}")
                null
            }
        }
        // A null event comes from a logged action and sends nothing.
        event?.let { viewModel.sendEvent(it) }
    }
}

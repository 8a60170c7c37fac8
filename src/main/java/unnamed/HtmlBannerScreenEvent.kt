package unnamed

/** What the banner page asks of the screen that shows it. */
sealed class HtmlBannerScreenEvent {
    object Close : HtmlBannerScreenEvent()

    data class Buy(val productId: String) : HtmlBannerScreenEvent()

    object OpenNativeReview : HtmlBannerScreenEvent()

    object OpenReview : HtmlBannerScreenEvent()

    data class OpenUrl(val url: String) : HtmlBannerScreenEvent()
}

/** The banner fragment's name for the events it hands on to its host. */
typealias CallbackEvents = HtmlBannerScreenEvent

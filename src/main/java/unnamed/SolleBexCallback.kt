package unnamed

/**
 * What a screen hears back when it asks SolleBex for the banner of a placement.
 */
interface SolleBexCallback {
    /** The banner can't be shown; the screen carries on without it. */
    fun onFailure(e: Exception?)

    /** The banner of [event] is ready to be put on screen. */
    fun onShowBannerFragment(event: String, url: String?, bannerFragment: HtmlBannerFragment)

    fun onShowNativeReviewDialog()

    fun onShowGooglePlayReviewPage()
}

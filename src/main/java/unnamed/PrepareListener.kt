package unnamed

/**
 * Told where a link of a banner page leads once the config has resolved it: a native screen, the
 * store review, another page, or an error.
 */
interface PrepareListener {
    fun onError(error: Throwable)

    fun onOpenNative()

    fun onOpenReview()

    fun onUrlResolved(link: String, url: String, fragment: HtmlBannerFragment)
}

/** ConfigCore's name for the listener of an action. */
typealias ClientData = PrepareListener

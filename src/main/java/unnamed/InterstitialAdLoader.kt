package unnamed

/**
 * The interstitial ad of the main screen (InterstitialAdLoader2), as AdManagerImpl drives it.
 */
interface InterstitialAdLoader {
    fun load()

    fun recreateAd()

    fun whenReady(action: InterstitialShowAction)
}

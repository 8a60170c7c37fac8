package unnamed

/**
 * The interstitial ad of the main screen (MaxInterstitialAdLoader), as AdManagerImpl drives it. The
 * main screen's view model preloads it at its start (StartupTasks), beside the rewarded ad.
 */
interface InterstitialAdLoader : StartupTasks {
    fun load()

    override fun start() = load()

    fun recreateAd()

    fun whenReady(action: InterstitialShowAction)
}

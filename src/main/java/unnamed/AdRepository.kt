package unnamed

import kotlinx.coroutines.flow.StateFlow

/**
 * The ads of the main screen (AdManagerImpl) as the ad interactor reads them: whether an
 * interstitial or an app-open ad is on screen (null until the first one shows).
 */
interface AdRepository : MainActivityCallbacks {
    fun getInterstitialShownFlow(): StateFlow<Boolean?> = provideNavigator()

    fun getAppOpenShownFlow(): StateFlow<Boolean?> = provideViewModel()
}

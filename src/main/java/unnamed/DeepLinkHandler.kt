package unnamed

import com.appsflyer.deeplink.DeepLinkListener
import com.appsflyer.deeplink.DeepLinkResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * AppsFlyer's deep-link listener: each result is handed to [handleDeepLink] in [scope], which
 * keeps a referral id through [referralStore].
 */
class DeepLinkHandler(
    private val scope: CoroutineScope,
    private val referralStore: ReferralStore,
) : DeepLinkListener {

    override fun onDeepLinking(result: DeepLinkResult) {
        scope.launch {
            handleDeepLink(result, referralStore)
        }
    }
}

/*
 * Handles an AppsFlyer deep-link result. On FOUND it reads the deep_link_sub1 value and, when that
 * value starts with "ref", stores the rest through ReferralStore.saveNumber. NOT_FOUND and every
 * other status are only logged under the referral_tag tag.
 */
package unnamed

import com.appsflyer.deeplink.DeepLink
import com.appsflyer.deeplink.DeepLinkResult
import timber.log.Timber

internal suspend fun handleDeepLink(
        deepLinkResult: DeepLinkResult,
        referralHandler: ReferralStore,
    ) {
        when (deepLinkResult.status) {
            DeepLinkResult.Status.FOUND -> {
                Timber.tag("referral_tag").d("Deep link found")

                val deepLink: DeepLink = deepLinkResult.deepLink
                try {
                    Timber.tag("referral_tag").d("The DeepLink data is: $deepLink")
                } catch (e: Exception) {
                    Timber.tag("referral_tag").d("DeepLink data came back null")
                    return
                }
                val referrer = deepLink.getStringValue("deep_link_sub1")

                // A null value or one without the "ref" prefix saves nothing; for example "ref123"
                // saves "123".
                if (referrer != null && referrer.startsWith("ref")) {
                    referralHandler.saveNumber(referrer.replace("ref", ""))
                }
            }
            DeepLinkResult.Status.NOT_FOUND -> {
                Timber.tag("referral_tag").d("Deep link not found")
            }
            else -> {
                // Any other status is an error
                val dlError: DeepLinkResult.Error = deepLinkResult.error
                Timber.tag("referral_tag").d("There was an error getting Deep Link data: $dlError")
            }
        }
    }

/*
 * Logs each ad impression to Firebase Analytics as an "ad_impression" event carrying the revenue
 * value, the placement and a currency fixed to USD.
 */
package unnamed

import androidx.core.os.bundleOf
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics

class AdImpressionAnalytics : AdAnalytics {

    private val analytics: FirebaseAnalytics = Firebase.analytics

    override fun trackImpression(value: Double, placement: String) {
        val adRevenueParams = bundleOf(
            "value" to value,
            "currency" to "USD",
            "placement" to placement
        )

        analytics.logEvent("ad_impression", adRevenueParams)
    }

}

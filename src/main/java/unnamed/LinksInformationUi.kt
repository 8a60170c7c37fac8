/*
 * Holds the string resource ids for the terms-of-use and privacy-policy link texts, which default
 * to the subscription strings.
 */
package unnamed

import com.belrelix.second.phone.R

data class LinksInformationUi(
    val termsOfUseRes: Int = R.string.subscription_terms_of_use,
    val privacyPolicyRes: Int = R.string.subscription_privacy_policy
)

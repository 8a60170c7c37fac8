/*
 * Builds the referral link and the support URL from profile data. buildSupportUrl calls
 * fetchProfile for the status and fraud fields, and loadAccountId calls it again for the account
 * id. That id falls back to the signed-in user's id and then to 0.
 */
package unnamed

import android.net.Uri
import android.os.Build

class ReferralInfoProvider(
    val profile: UserIdRepository,
    val userInfoSource: Repository,
) : AppUrlsProvider {

    override suspend fun buildReferralLink(): String {
        val accountId = loadAccountId()
        // No separator is added, so account id 42 gives a path ending in ref42.
        return "https://app.example/ref${accountId}"
    }

    override suspend fun buildSupportUrl(): String {
        val profile = userInfoSource.fetchProfile()
        // A missing profile gives status -1, false for both flags and fraudValue 0, so the URL
        // always carries every parameter.
        val status = profile?.status ?: -1
        val isFraud = profile?.isFraud ?: false
        val fraudValue = profile?.fraudValue ?: 0
        val isRecaptchaVerified = profile?.isCaptchaVerified ?: false
        val accountId = loadAccountId()
        // appendQueryParameter encodes each value, so spaces in the OS version and device name are
        // escaped.
        val urlValue = Uri.parse("https://support.example/android/support/").buildUpon()
            .appendQueryParameter("osver", "Android ${Build.VERSION.RELEASE}")
            .appendQueryParameter("appver", "2.34.0")
            .appendQueryParameter("devname", "${Build.MANUFACTURER} ${Build.MODEL}")
            .appendQueryParameter("accountid", accountId.toString())
            .appendQueryParameter("status", status.toString())
            .appendQueryParameter("isRecaptchaVerified", isRecaptchaVerified.toString())
            .appendQueryParameter("isFraud", isFraud.toString())
            .appendQueryParameter("fraudValue", fraudValue.toString())
            .build()
        return urlValue.toString()
    }

    /**
     * Uses the fetched profile's userId and falls back to the signed-in user's id when the fetch
     * gives null; 0 when neither is known.
     */
    suspend fun loadAccountId(): Long = userInfoSource.fetchProfile()?.userId
        ?: profile.userId ?: 0L
}

package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * The referral screen: shows the user's personal referral link and the texts of their A/B group,
 * and shares the link.
 */
class ReferralViewModel(
    private val appUrlsProvider: AppUrlsProvider,
    private val remoteConfigRepository: RemoteConfigRepository,
) : BaseViewModel() {

    /** Set once the link has been handed to the share sheet; the screen clears it on resume. */
    var isReferralTaken = false

    /** The personal referral link, built from the account id. */
    val referralCode: Flow<String> = flow { emit(appUrlsProvider.buildReferralLink()) }

    /** The referral A/B group, which picks the title and message texts. */
    val referralAbTest: Flow<ReferralAbTest?> = flow { emit(remoteConfigRepository.referralAbTest) }

    /** Opens the share sheet with the referral link as text. */
    fun onShareClick() {
        viewModelScope.launch {
            val link = appUrlsProvider.buildReferralLink()
            isReferralTaken = true
            navigateShareMedia(TextType.TEXT, link, null)
        }
    }
}

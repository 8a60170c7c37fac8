package unnamed

import android.view.View
import com.belrelix.second.phone.feature.number.ui.v2.credits.PostPurchaseCreditsFragment

/** The credits a watched rewarded ad gives (the remote config's rewarded_ad_reward). */
fun RemoteConfigRepository.rewardedCredits(): Int = rewardedAdReward

/**
 * The watch-ad button of the post-purchase credits screen (kind 1, the decompiled case id): the
 * rewarded ad is shown, and once it has rewarded the user the screen leaves.
 */
internal class FragmentClickListener(
    private val fragment: PostPurchaseCreditsFragment,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.creditsInteractor.showMessage(PLACEMENT) { fragment.viewModel.goBack() }
    }

    private companion object {
        const val PLACEMENT = "post_purchase_credits"
    }
}

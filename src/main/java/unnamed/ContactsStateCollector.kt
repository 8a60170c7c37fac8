/*
 * Applies each emitted banner type to the contacts screen of AppViewContactsFragment. It switches
 * which banners and whether the contacts button are visible, and fills the shared promo banner. It
 * also rebinds every click listener so that each one reports the latest banner type to the
 * fragment's view model. The collector keeps no state of its own and reads from and writes to the
 * fragment on each emission.
 */
package unnamed

import androidx.core.view.isGone
import androidx.core.view.isVisible
import kotlinx.coroutines.flow.FlowCollector

internal class ContactsStateCollector(
    val fragment: AppViewContactsFragment
) : FlowCollector<BannerType> {
    override suspend fun emit(value: BannerType) {
        val bannerType = value

        fragment.binding.let { binding ->
            val withoutBanner = bannerType is BannerType.NewNumber
            // NewNumber, Restore and ShareApp have their own layouts, so these three hide the
            // generic promo banner and skip binding its content.
            val withoutBannerAndNoAds = withoutBanner ||
                    bannerType is BannerType.Restore ||
                    bannerType is BannerType.ShareApp

            binding.contactsButton.isVisible = bannerType !is BannerType.ContactsHidden
            binding.promoBanner.root.isGone = withoutBannerAndNoAds
            binding.newNumberBanner.root.isVisible = bannerType is BannerType.NewNumber
            binding.restoreBanner.root.isVisible = bannerType is BannerType.Restore
            binding.shareAppBanner.root.isGone = bannerType !is BannerType.ShareApp

            if (!withoutBannerAndNoAds) {
                with (binding.promoBanner) {
                    title.bindText(bannerType.toTitle())
                    message.bindText(bannerType.toMessage())
                    image.bind(bannerType.toImage(), ImageBindOptions())
                    badge.bind(bannerType.toBadgeImage(), ImageBindOptions())
                }
            }
            // Listeners are set again on every emission so each lambda captures the current
            // bannerType rather than an earlier one.
            binding.contactsButton.setOnClickListener {
                fragment.mainViewModel.onContactsPressed(bannerType)
            }
            binding.promoBanner.button.setOnClickListener {
                InAppPromoMapper.handleClick(
                    bannerType,
                    fragment.mainViewModel::onPromoTypeClicked,
                    fragment::openPromo
                )
            }
            binding.newNumberBanner.learnMore.setOnClickListener {
                fragment.mainViewModel.onGetNewNumberClicked(bannerType)
            }
            binding.restoreBanner.restore.setOnClickListener {
                fragment.mainViewModel.onRestorePurchasesClicked(bannerType)
            }
            binding.shareAppBanner.shareApp.setOnClickListener {
                // The share flow is launched only when the view model returns a successful result.
                fragment.mainViewModel.onShareAppClicked(bannerType)
                    .onSuccess {
                        fragment.sharedAppStartForResult.launch(it)
                    }
            }
        }
    }
}

/*
 * Coroutine body that binds a contacts fragment's banner area to its view model's banner state.
 * create copies the lambda with the given scope, and invoke creates a copy and runs it.
 * invokeSuspend launches a child coroutine in that scope which collects bannerState. For each
 * emitted BannerType, the collector chooses which banner views show, fills the default banner's
 * text and images, and reattaches every click listener. invokeSuspend returns as soon as it has
 * launched, and collection then lasts as long as the launched coroutine does.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import android.view.View
import kotlin.coroutines.Continuation

class ContactsSetupDataLambda(
        val fragment: PhoneViewContactsFragment,
        completion: Continuation<Unit>?
) : SuspendLambda(2, completion) {
    /**
     * Set only by create. invokeSuspend casts it to CoroutineScope, so a lambda run without going
     * through create fails at that cast.
     */
    var scope: Any? = null

    override fun create(value: Any?, completion: Continuation<*>?): Continuation<Unit> {
        val contactsSetupDataLambda = ContactsSetupDataLambda(fragment, completion as Continuation<Unit>?)
        contactsSetupDataLambda.scope = value
        return contactsSetupDataLambda
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Each call builds a new instance through create, so one run's scope is never reused by
        // another.
        return (create(p1 as CoroutineScope, p2 as Continuation<*>?) as ContactsSetupDataLambda).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        (scope as CoroutineScope).launch {
            fragment.viewModel.bannerState.delegate.collect(object:FlowCollector<Any?> {
                override suspend fun emit(value: Any?) {
                    val bannerType = value as BannerType
                    val host = fragment
                    val binding = host.binding
                    // Offer, Card and Promo each have their own layout. Every other type, Hidden
                    // included, counts as not coverable and uses the default banner.
                    val coverable = when(bannerType) {
                        is BannerType.Offer -> true
                        is BannerType.Card -> true
                        is BannerType.Promo -> true
                        else -> false
                    }

                    // For Offer, the container and offer card show while the default, card and
                    // promo banners are gone. For Hidden, the container is gone, so its visible
                    // default banner is not seen either.
                    binding.bannerContainer.visibility = if (bannerType !is BannerType.Hidden) View.VISIBLE else View.GONE
                    binding.defaultBanner.banner.visibility = if (!coverable) View.VISIBLE else View.GONE
                    binding.offerBanner.offerCard.visibility = if (bannerType is BannerType.Offer) View.VISIBLE else View.GONE
                    binding.cardBanner.cardView.visibility = if (bannerType is BannerType.Card) View.VISIBLE else View.GONE
                    binding.promoBanner.banner.visibility = if (bannerType is BannerType.Promo) View.VISIBLE else View.GONE

                    // Text and images are filled in only for the default banner. The Offer, Card
                    // and Promo layouts are not populated here.
                    if (!coverable) {
                        binding.defaultBanner.titleView.setModelText(InAppPromoMapper.toTitle(bannerType))
                        binding.defaultBanner.messageView.setModelText(InAppPromoMapper.toMessage(bannerType))
                        binding.defaultBanner.imageView.setImage(
                                imageModel = InAppPromoMapper.toImage(bannerType),
                                imageCallback = DefaultImageCallback()
                        )
                        binding.defaultBanner.badgeImageView.setImage(
                                imageModel = InAppPromoMapper.toBadgeImage(bannerType),
                                imageCallback = DefaultImageCallback()
                        )
                    }

                    // Listeners are replaced on every emission, so each one captures the latest
                    // bannerType rather than the first.
                    binding.bannerContainer.setOnClickListener(BannerClickListener(host, bannerType))
                    binding.defaultBanner.closeButton.setOnClickListener(BannerActionListener(host, bannerType, 1))
                    binding.offerBanner.closeButton.setOnClickListener(OfferCloseClickListener(host, bannerType))
                    binding.cardBanner.closeOfferView.setOnClickListener(CardCloseClickListener(host, bannerType))
                    binding.promoBanner.closeButton.setOnClickListener(PromoCloseClickListener(host, bannerType))
                }
            })
        }
        // Returns at once; the launched collection keeps running in the scope.
        return Unit
    }
}

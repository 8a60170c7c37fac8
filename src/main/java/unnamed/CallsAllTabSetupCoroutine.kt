/*
 * Pushes the fragment's view model state into its views for as long as the view lifecycle is at
 * least STARTED. setupCoroutineTask wraps the fragment in a suspend function object whose invoke
 * delegates to run. run starts six child coroutines inside repeatOnLifecycle. Each one collects
 * one flow: list items, the loading flag, the ad flag, the empty state, one-off actions or the
 * banner state. When the view drops below STARTED, all six are cancelled, and they start
 * collecting again when the view is started again.
 */
package unnamed

import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

internal fun RecentCallsFragment.setupCoroutineTask() =
    CallsAllTabSetupCoroutine(this)

internal class CallsAllTabSetupCoroutine(
    private val fragment: RecentCallsFragment
) : suspend (CoroutineScope) -> Unit {
    // The scope passed in is unused; run gets its scope from repeatOnLifecycle, which suspends the
    // caller until the lifecycle is destroyed.
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        // Collected while the view is started (repeatOnLifecycle refuses DESTROYED).
        fragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            launch {
                fragment.viewModel
                    .tabs
                    .collect { fragment.allCallsAdapter.setItems(it) }
            }

            launch {
                fragment.viewModel
                    .loading
                    .collect { fragment.binding.loadingView.isVisible = it }
            }

            launch {
                fragment.viewModel
                    .showsAd
                    .collect { fragment.allCallsAdapter.showAd = it }
            }

            // The empty state shows once the list is loaded and has no calls.
            launch {
                // combine waits for both flows to emit once, then re-evaluates on each new value:
                // empty calls with loading true gives false, and a later loading false gives true.
                combine(fragment.viewModel.tabs, fragment.viewModel.loading) { calls, loading -> calls.isEmpty() && !loading }
                    .collect { fragment.binding.emptyView.isVisible = it }
            }

            launch {
                fragment.viewModel
                    .actions
                    .collect { action ->
                        with(fragment.recentViewModel) {
                            // Each action becomes exactly one recentViewModel call, which receives
                            // the action's own fields unchanged.
                            when (action) {
                                is CallsEvent.StartCall -> {
                                    startCall(action.fromNumber, action.toNumber)
                                }

                                is CallsEvent.OpenContactDetails -> {
                                    openContactDetails(action.id)
                                }

                                is CallsEvent.OpenAddContact -> {
                                    openAddContact(action.phoneNumber)
                                }

                                is CallsEvent.NavigateTo -> {
                                    navigateTo(action.source)
                                }

                                is CallsEvent.ShowFreeNumberDialog -> {
                                    showFreeNumberDialog(action.contactId)
                                }

                                is CallsEvent.ShowVerification -> {
                                    showVerification(action.groupId, action.numberId)
                                }

                                is CallsEvent.OpenBanner -> {
                                    openBanner(action.bannerId)
                                }
                            }
                        }
                    }
            }

            launch {
                fragment.viewModel
                    .uiState
                    .collect { bannerType ->
                        with(fragment.binding) {
                            // These banner types have their own cards instead of the in-app banner
                            val keepBanner = bannerType is BannerType.Offer ||
                                bannerType is BannerType.OfferCard ||
                                bannerType is BannerType.ThirdNumber
                            // For BannerType.Offer, keepBanner is true, so the in-app banner hides
                            // and only offerCard2Binding shows; for any type other than the three
                            // card types, the in-app banner shows and all three cards hide.
                            inAppBanner.root.isVisible = !keepBanner
                            offerCard2Binding.root.isVisible = bannerType is BannerType.Offer
                            offerCardBinding.root.isVisible = bannerType is BannerType.OfferCard
                            thirdNumberBanner.root.isVisible = bannerType is BannerType.ThirdNumber

                            // Text and images are bound only when the in-app banner is visible,
                            // using the bannerType's mapping functions.
                            if (!keepBanner) {
                                inAppBanner.title.setModelText(bannerType.toTitle())
                                inAppBanner.message.setModelText(bannerType.toMessage())
                                inAppBanner.image.bindImage(bannerType.toImage()) { }
                                inAppBanner.badge.bindImage(bannerType.toBadgeImage()) { }
                            }

                            // Listeners are replaced on each emission, so every click handler
                            // receives the current bannerType rather than an earlier one.
                            contentView.setOnClickListener(OpenBannerClickListener(fragment, bannerType))
                            inAppBanner.close.setOnClickListener(InAppCloseClickListener(fragment, bannerType))
                            offerCard2Binding.closeButton.setOnClickListener(OfferCardClickListener(fragment, bannerType))
                            offerCardBinding.closeOfferView.setOnClickListener(OfferCloseClickListener(fragment, bannerType))
                            thirdNumberBanner.closeButton.setOnClickListener(ThirdNumberClickListener(fragment, bannerType))
                            // BannerType.None still goes through the in-app binding above because
                            // keepBanner is false, but here the whole content view is hidden.
                            contentView.isVisible = bannerType !is BannerType.None
                        }
                    }
            }
        }
    }
}

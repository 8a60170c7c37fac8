/*
 * Returns a coroutine block that, when run in a scope, starts five concurrent collectors on the
 * fragment's view models, each running as long as that scope. Message lists go to the adapter, and
 * the progress and empty flags toggle their views. Sync state drives the number view model's info
 * visibility. Each home state emission rebinds the banner area. Click listeners are replaced on
 * every state emission, so they act on the most recent state.
 */
package unnamed

import androidx.core.view.isVisible
import com.belrelix.second.phone.secondphone.view.fragment.message.MessageTabFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/** Collects the message tab's flows in the receiving scope and updates the fragment's views. */
fun setupDataJob(fragment: MessageTabFragment): suspend CoroutineScope.() -> Unit = {
    fragment.viewModel.messages.onEach { messages -> fragment.adapter.setItems(messages) }.launchIn(this)
    fragment.viewModel.progress.onEach { progress ->
        fragment.binding.progressIndicator.root.isVisible = progress
    }.launchIn(this)
    fragment.viewModel.emptyView.onEach { emptyView ->
        fragment.binding.lytEmpty.isVisible = emptyView
    }.launchIn(this)
    fragment.numberViewModel.sync.onEach { sync ->
        fragment.numberViewModel.updateVisibility(
            context = ContextUtils.from(fragment.requireContext()),
            showInfo = !sync,
        )
    }.launchIn(this)
    fragment.viewModel.state.onEach { state ->
        with(fragment.binding) {
            // The banner, card and notice states have their own layouts; all others use the default banner.
            val showCustom = state is HomeItem.Banner ||
                state is HomeItem.Card || state is HomeItem.Notice

            bannerOverlay.isVisible = state !is HomeItem.Hidden
            // Exactly one of the four layout containers is visible: the default banner for any
            // state other than Banner, Card or Notice, or the matching custom layout for those
            // three.
            defaultBanner.container.isVisible = !showCustom
            bannerLayout.container.isVisible = state is HomeItem.Banner
            cardLayout.container.isVisible = state is HomeItem.Card
            noticeLayout.container.isVisible = state is HomeItem.Notice

            // Only the default banner has its text and images filled from the state here; the
            // custom layouts are not rebound in this block.
            if (!showCustom) {
                defaultBanner.title.setModelText(state.toTitle())
                defaultBanner.message.setModelText(state.toMessage())
                defaultBanner.image.bind(state.toImage()) { }
                defaultBanner.badge.bind(state.toBadgeImage()) { }
            }
            // The branch is chosen from the state captured at this emission: Card opens a pop-up,
            // Notice sends a close event for intro models and a support click otherwise, and any
            // unlisted state does nothing.
            bannerOverlay.setOnClickListener {
                when (state) {
                    is HomeItem.Hidden -> fragment.sendPopClick(
                        modelId = state.model.modelConfigId,
                        currentModelVersion = state.model.version,
                    )
                    is HomeItem.Banner -> fragment.sendPopClick(
                        modelId = state.model.modelConfigId,
                        currentModelVersion = state.model.version,
                    )
                    is HomeItem.Card -> fragment.showPopUp(modelId = state.model.modelConfigId)
                    is HomeItem.Notice -> {
                        if (fragment.isIntroModel(modelConfigId = state.model.modelConfigId)) {
                            fragment.sendClosePop(
                                modelId = state.model.modelConfigId,
                                currentModelVersion = state.model.version,
                            )
                        } else {
                            fragment.sendSupportClick()
                        }
                    }
                    else -> Unit
                }
            }
            // These four button listeners report the captured state's model id and version; all of
            // them are set on every emission, whichever layout is visible.
            defaultBanner.actionButton.setOnClickListener {
                fragment.sendIMessageClick(
                    modelId = state.model.modelConfigId,
                    currentModelVersion = state.model.version,
                )
            }
            bannerLayout.button.setOnClickListener {
                fragment.sendMessageTabClick(
                    modelId = state.model.modelConfigId,
                    currentModelVersion = state.model.version,
                )
            }
            cardLayout.button.setOnClickListener {
                // The card action passes the model config id as the offer id.
                fragment.sendOfferClick(
                    offerId = state.model.modelConfigId,
                    currentModelVersion = state.model.version,
                )
            }
            noticeLayout.button.setOnClickListener {
                fragment.sendCloseClick(
                    modelId = state.model.modelConfigId,
                    currentModelVersion = state.model.version,
                )
            }
        }
    }.launchIn(this)
}

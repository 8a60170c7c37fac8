package unnamed

import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.belrelix.second.phone.R
import com.belrelix.second.phone.core.ui.model.AlertText
import com.belrelix.second.phone.feature.account.ui.numbers.UserNumbersFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

internal class UserNumbersSetupCollector(
    private val scope: CoroutineScope,
    private val fragment: UserNumbersFragment,
) {
    
    fun setupData() {
        // Each flow gets its own coroutine because collect suspends while the flow stays active,
        // so collectors placed in sequence would never start.
        scope.launch {
            fragment.viewModel.selectedNumbersState.collect { numbers ->
                fragment.adapter.submitList(numbers, onFinished@{
                    val binding = fragment.binding
                    if (!binding.rbNumber.isChecked) {
                        binding.settings.container.isVisible = true
                        // Without a LinearLayoutManager the callback returns before the item
                        // animator is cleared.
                        val layoutManager =
                            binding.settings.recentContacts.layoutManager as? LinearLayoutManager
                                ?: return@onFinished
                        binding.settings.recentContacts.itemAnimator = null
                    }
                })
            }
        }

        scope.launch {
            fragment.viewModel.conversationsState.collect { visible ->
                fragment.binding.linearContainer.visibility = if (visible) View.VISIBLE else View.GONE
            }
        }

        scope.launch {
            fragment.viewModel.subscriptionState.collect { visible ->
                fragment.binding.btnGetNewNumber.visibility = if (visible) View.VISIBLE else View.GONE
            }
        }

        scope.launch {
            fragment.viewModel.events.collect { number ->
                val context = fragment.context ?: return@collect
                ContextUtils.copyToClipboard(context, R.string.number_was_copied_toast, number)
            }
        }

        scope.launch {
            fragment.viewModel.bannerVisible.collect { visible ->
                if (!visible) {
                    return@collect
                }
                // The tutorial is built at most once: an existing adapter with balloons stops any
                // rebuild.
                val alreadyCreated = fragment.numbersAdapter?.balloons != null
                if (alreadyCreated) {
                    return@collect
                }
                val binding = fragment.binding
                val viewModel = fragment.viewModel
                val numbers = viewModel.selectedNumbersState.value
                val lifecycle = fragment.viewLifecycleOwner.lifecycle
                val layout = binding.rootLayout
                val recyclerView = binding.recyclerView

                val context = layout.context
                // The cast requires a LinearLayoutManager. The lookup returns -1 when no row is
                // fully visible.
                val firstFullyVisiblePosition =
                    (recyclerView.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
                // The tutorial is anchored to the first fully visible number; without one it is cleared.
                var tutorial: NumbersAdapter? = null
                if (firstFullyVisiblePosition >= 0) {
                    val vh =
                        recyclerView.findViewHolderForLayoutPosition(firstFullyVisiblePosition) as? NumberViewHolder
                    if (vh != null) {
                        val itemView = vh.itemView

                        val tutorialBuilders = listOf(
                            TutorialBalloon.Builder(layout, itemView, HintItemProvider(context, numbers, firstFullyVisiblePosition)).apply {
                                titleText(AlertText.TextRes(R.string.user_numbers_hint_title))
                                messageText(AlertText.TextRes(R.string.user_numbers_hint_description))
                                actionText(AlertText.TextRes(R.string.hint_finish_btn))
                                actionButton(NextText)
                                balloonStyle(BalloonStyle())
                                balloonPosition(BalloonPosition())
                            },
                        )

                        tutorial = NumbersAdapter(
                            balloons = tutorialBuilders,
                            lifecycle = lifecycle,
                            dismissListener = EmptyDismissListener(),
                            completeClicker = viewModel::onTutorialCompleted,
                            showClicker = TutorialShowListener {
                                viewModel.onShowTutorial()
                            },
                        )
                    }
                }
                // A null result is stored too, so a later true emission from bannerVisible can try
                // again.
                fragment.numbersAdapter = tutorial
                tutorial?.start()
            }
        }

        scope.launch {
            fragment.viewModel.mainNumberState.collect { state ->
                val binding = fragment.binding
                val isOfferIn = state is MainNumberState.OfferIn
                // Loading, for example, hides contentHolderH, shows contentHolderI, and hides G
                // and J. frameContainer hides only for InApp.
                val isContentIn =
                    isOfferIn || state is MainNumberState.ContentIn || state is MainNumberState.Loading
                binding.frameContainer.isVisible = state !is MainNumberState.InApp
                binding.contentHolderH.container.isVisible = !isContentIn
                binding.contentHolderJ.offerCard.isVisible = isOfferIn
                binding.contentHolderG.cardView.isVisible = state is MainNumberState.ContentIn
                binding.contentHolderI.container.isVisible = state is MainNumberState.Loading
                // Texts and images are set only while contentHolderH is shown.
                if (!isContentIn) {
                    binding.contentHolderH.titleText.setModelText(MainNumberStateToTitleTransformer.transform(state))
                    binding.contentHolderH.messageText.setModelText(MainNumberStateToMessageTransformer.transform(state))
                    binding.contentHolderH.imageView.bind(MainNumberStateToImageTransformer.transform(state))
                    binding.contentHolderH.badgeImageView.bind(MainNumberStateToBadgeImageTransformer.transform(state))
                }
                // A new listener is made for each state so every click reports the current state
                // to onNumberClick.
                val clickListener = object : NumberClickListener(fragment, state) {
                    override fun onClick(v: View?) {
                        fragment.onNumberClick(state)
                    }
                }
                binding.frameContainer.setOnClickListener(clickListener)
                binding.contentHolderH.closeButton.setOnClickListener(clickListener)
                binding.contentHolderJ.closeButton.setOnClickListener(clickListener)
                binding.contentHolderG.closeOfferView.setOnClickListener(clickListener)
                binding.contentHolderI.button.setOnClickListener(clickListener)
            }
        }

        scope.launch {
            // Null premium values are skipped, so the box keeps its last state until the value is
            // known.
            fragment.viewModel.isPremium.filterNotNull().collect { premium ->
                fragment.binding.rbNumber.isChecked = premium
            }
        }

        scope.launch {
            fragment.viewModel.numbersState.collect { visible ->
                fragment.binding.firstContainer.visibility = if (visible) View.VISIBLE else View.GONE
            }
        }
    }
}

/*
 * Renders subscription screens in a RecyclerView, picking one of three layouts by the item's
 * variant: Trial, Weekly or Offer. getItemViewType maps the variant to a view-type constant.
 * onCreateViewHolder inflates the matching binding and wires the constructor callbacks into a
 * holder, and onBindViewHolder fills that holder from the item. The diff callback treats any two
 * items of the same variant as the same item. When a selection flag changes, it returns a payload,
 * and the bind step then redraws only the selection state instead of every text and list.
 */
package unnamed

import android.text.method.LinkMovementMethod
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.belrelix.second.phone.R
import unnamed.DynamicSubscriptionViewHolder.Companion.createColoredText

class SubscriptionAdapter(
    private val onCloseClick: () -> Unit,
    private val onTrialChanged: (Boolean) -> Unit,
    private val onContinueClick: () -> Unit,
    private val onWeeklyClick: () -> Unit,
    private val onYearlyClick: () -> Unit,
    private val onTermsClick: () -> Unit,
    private val onPrivacyClick: () -> Unit
) : ListAdapter<SubscriptionItem, SpannableViewHolder<*>>(
    SubscriptionDiffCallback()
) {

    /**
     * Each binding is inflated with attachToParent false because RecyclerView attaches the view
     * itself. A view type other than the three constants throws IllegalArgumentException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SpannableViewHolder<*> {
        val layoutInflater = parent.layoutInflater()
        return when (viewType) {
            // The trial layout receives all seven constructor callbacks, each under the holder's
            // own parameter name, so onTermsClick becomes onCloseClick and onPrivacyClick becomes
            // onRetryClick here.
            VIEW_TYPE_TRIAL -> SubscriptionBlockViewHolder(
                ItemDynamicSubs001003Binding.inflate(
                    layoutInflater,
                    parent,
                    false
                ),
                onTrialClick = onCloseClick,
                onTrialSelectedChanged = onTrialChanged,
                onWeeklyCardClick = onWeeklyClick,
                onYearlyCardClick = onYearlyClick,
                onContinueClick = onContinueClick,
                onCloseClick = onTermsClick,
                onRetryClick = onPrivacyClick
            )
            // The weekly layout receives the continue, plan and link callbacks under their own
            // names. onCloseClick and onTrialChanged are not passed to this holder.
            VIEW_TYPE_WEEKLY -> DialogHolder(
                ItemDynamicSubs004005Binding.inflate(
                    layoutInflater,
                    parent,
                    false
                ),
                onContinueClick = onContinueClick,
                onWeeklyClick = onWeeklyClick,
                onYearlyClick = onYearlyClick,
                onTermsClick = onTermsClick,
                onPrivacyClick = onPrivacyClick
            )
            // The offer layout receives onContinueClick as its plan-selected action and
            // onCloseClick as its close action.
            VIEW_TYPE_OFFER -> DynamicSubscriptionViewHolder(
                ItemDynamicSubsSpecialOfferBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                ),
                onPlanSelected = onContinueClick,
                onTermsClick = onTermsClick,
                onPrivacyClick = onPrivacyClick,
                onCloseClick = onCloseClick
            )
            else -> throw IllegalArgumentException("Unknown viewType=$viewType")
        }
    }

    /**
     * Must stay in step with onCreateViewHolder, because each variant maps to the constant that
     * selects its layout there. Any other SubscriptionItem goes to Unreachable.fail().
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is SubscriptionItem.Variant.Trial -> VIEW_TYPE_TRIAL
        is SubscriptionItem.Variant.Weekly -> VIEW_TYPE_WEEKLY
        is SubscriptionItem.Variant.Offer -> VIEW_TYPE_OFFER
        else -> Unreachable.fail()
    }

    /**
     * A bind with no payloads, so the three-argument overload always takes its full-render branch.
     */
    override fun onBindViewHolder(holder: SpannableViewHolder<*>, position: Int) =
        onBindViewHolder(holder, position, emptyList())

    override fun onBindViewHolder(
        holder: SpannableViewHolder<*>,
        position: Int,
        payloads: List<Any>
    ) {
        // Each holder branch casts the item to the variant its view type was created for. Only the
        // mapping in getItemViewType keeps that pairing; a mismatch would throw
        // ClassCastException.
        val item = getItem(position)
        when (holder) {
            is SubscriptionBlockViewHolder -> {
                item as SubscriptionItem.Variant.Trial
                val links = item.links
                val banner = item.banner
                val offers = item.offers
                val binding = holder.binding

                // Partial bind for a trial or weekly selection change: only the switch, the
                // selected states and the weekly texts are refreshed, and the links, reviews and
                // yearly texts stay as last bound. RecyclerView may merge several payloads into
                // this list, so contains is used instead of checking a single value.
                if (payloads.contains(PAYLOAD_TRIAL_SELECTED_CHANGED)) {
                    with(binding.vSubsBlock) {
                        val trialAvailable = banner.isTrialAvailable
                        val isTrialSelected = banner.isTrialSelected
                        val isWeeklySelected = banner.isWeeklySubsSelected
                        val weeklySubsInfo = banner.weeklySelection
                        setHasTrialSwitch(trialAvailable)
                        setSubsSelectedState(isWeeklySelected)
                        // The trial shows as selected only when it is also available. For example,
                        // isTrialAvailable false with isTrialSelected true passes false.
                        setTrialSelectedState(trialAvailable && isTrialSelected)
                        setWeeklySubsTexts(
                            title = weeklySubsInfo.title.resolveText(context),
                            detail = weeklySubsInfo.priceTemplate.resolveText(context)
                        )
                    }
                } else {
                    with(binding.vSubsBlock) {
                        // holder.onCloseClick and holder.onRetryClick hold onTermsClick and
                        // onPrivacyClick from onCreateViewHolder, so they serve as the terms and
                        // privacy link actions.
                        setTermsOfUseText(holder.buildClickableText(links.termsOfUseRes, holder.onCloseClick))
                        setPrivacyPolicyText(holder.buildClickableText(links.privacyPolicyRes, holder.onRetryClick))
                    }

                    // The review list is set only on full binds, from the offers items.
                    binding.vReviewsBlock.setItems(offers.items)

                    with(binding.vSubsBlock) {
                        val trialAvailable = banner.isTrialAvailable
                        val isTrialSelected = banner.isTrialSelected
                        val isWeeklySelected = banner.isWeeklySubsSelected
                        val weeklySubsInfo = banner.weeklySelection
                        val yearlySubsInfo = banner.yearlySelection

                        setHasTrialSwitch(trialAvailable)
                        setSubsSelectedState(isWeeklySelected)
                        setTrialSelectedState(trialAvailable && isTrialSelected)
                        setWeeklySubsTexts(
                            title = weeklySubsInfo.title.resolveText(context),
                            detail = weeklySubsInfo.priceTemplate.resolveText(context)
                        )
                        // The yearly card takes its title as the price, subPriceTemplate as the
                        // sale point and priceTemplate as the savings text.
                        setYearlySubsTexts(
                            price = yearlySubsInfo.title.resolveText(context),
                            salePoint = yearlySubsInfo.subPriceTemplate.resolveText(context),
                            save = yearlySubsInfo.priceTemplate.resolveText(context)
                        )
                    }
                }
            }
            is DialogHolder -> {
                item as SubscriptionItem.Variant.Weekly
                val links = item.links
                val oldSelection = item.selection
                val offers = item.offers
                val binding = holder.binding

                // The weekly partial bind updates only the selected state, which is the one flag
                // getChangePayload compares for Weekly items.
                if (payloads.contains(PAYLOAD_WEEKLY_SELECTED_CHANGED)) {
                    with(binding.vSubsBlock) {
                        setSubsSelectedState(oldSelection.isSelected)
                    }
                } else {
                    with(binding.vSubsBlock) {
                        setTermsOfUseText(holder.buildClickableText(links.termsOfUseRes, holder.onTermsClick))
                        setPrivacyPolicyText(holder.buildClickableText(links.privacyPolicyRes, holder.onPrivacyClick))
                    }

                    binding.vReviewsBlock.setItems(offers.items)

                    with(binding.vSubsBlock) {
                        val isWeeklySelected = oldSelection.isSelected
                        // In this layout the weekly card's texts come from selection.trial, with
                        // subPrice as the detail line.
                        val weeklySubsInfo = oldSelection.trial
                        val yearlySubsInfo = oldSelection.yearly

                        setSubsSelectedState(isWeeklySelected)
                        setWeeklySubsTexts(
                            title = weeklySubsInfo.title.resolveText(context),
                            detail = weeklySubsInfo.subPrice.resolveText(context)
                        )
                        setYearlySubsTexts(
                            price = yearlySubsInfo.title.resolveText(context),
                            salePoint = yearlySubsInfo.price.resolveText(context),
                            save = yearlySubsInfo.subPrice.resolveText(context)
                        )
                    }
                }
            }
            is DynamicSubscriptionViewHolder -> {
                // The offer layout ignores payloads and rewrites all its views on every bind.
                item as SubscriptionItem.Variant.Offer
                val binding = holder.binding
                val links = item.links
                val special = item.special

                with(binding) {
                    // LinkMovementMethod lets the clickable spans from buildClickableText receive
                    // taps; without it the links render but do not respond.
                    tvTermsOfUse.movementMethod = LinkMovementMethod.getInstance()
                    tvPrivacyPolicy.movementMethod = LinkMovementMethod.getInstance()
                    tvTermsOfUse.text = holder.buildClickableText(links.termsOfUseRes, holder.onTermsClick)
                    tvPrivacyPolicy.text = holder.buildClickableText(links.privacyPolicyRes, holder.onPrivacyClick)

                    tvDiscount.setModelText(special.discountPercentage)
                    tvFirstOffer.text = createColoredText(holder.context, R.string.special_offer_page_first_offer)
                    tvSecondOffer.text = createColoredText(holder.context, R.string.special_offer_page_second_offer)
                    tvThirdOffer.text = createColoredText(holder.context, R.string.special_offer_page_third_offer)
                    tvSpecialPrice.text = special.priceTemplate.resolveAnnotatedText(holder.context).applyAnnotations()
                }
            }
        }
    }

    /**
     * Drives ListAdapter's background diff: item identity, then content equality, then an optional
     * payload for a partial rebind.
     */
    private class SubscriptionDiffCallback : DiffUtil.ItemCallback<SubscriptionItem>() {

        /**
         * Identity is by variant alone, so two Trial items count as the same item whatever their
         * data. A change of variant is handled as a remove plus an insert, and a data change
         * within one variant as an in-place change.
         */
        override fun areItemsTheSame(oldItem: SubscriptionItem, newItem: SubscriptionItem): Boolean {
            return oldItem is SubscriptionItem.Variant.Trial && newItem is SubscriptionItem.Variant.Trial ||
                oldItem is SubscriptionItem.Variant.Weekly && newItem is SubscriptionItem.Variant.Weekly ||
                oldItem is SubscriptionItem.Variant.Offer && newItem is SubscriptionItem.Variant.Offer
        }

        override fun areContentsTheSame(oldItem: SubscriptionItem, newItem: SubscriptionItem): Boolean {
            // Relies on the items' equals. Any difference it reports makes DiffUtil call
            // getChangePayload for that pair.
            return oldItem == newItem
        }

        /**
         * Returns a payload only when a selection flag differs, whatever other fields differ. For
         * example, Trial items that differ in isTrialSelected give PAYLOAD_TRIAL_SELECTED_CHANGED,
         * while items that differ only in prices give null, which leads to a full rebind.
         */
        override fun getChangePayload(oldItem: SubscriptionItem, newItem: SubscriptionItem): Any? {
            if (oldItem is SubscriptionItem.Variant.Trial && newItem is SubscriptionItem.Variant.Trial) {
                val oldBanner = oldItem.banner
                val newBanner = newItem.banner
                if (oldBanner.isTrialSelected != newBanner.isTrialSelected ||
                    oldBanner.isWeeklySubsSelected != newBanner.isWeeklySubsSelected
                ) {
                    return PAYLOAD_TRIAL_SELECTED_CHANGED
                }
            } else if (oldItem is SubscriptionItem.Variant.Weekly && newItem is SubscriptionItem.Variant.Weekly) {
                if (oldItem.selection.isSelected != newItem.selection.isSelected) {
                    return PAYLOAD_WEEKLY_SELECTED_CHANGED
                }
            }
            return null
        }
    }

    companion object {
        /**
         * These values only need to be distinct, and getItemViewType and onCreateViewHolder must
         * use the same ones.
         */
        private const val VIEW_TYPE_TRIAL = 1
        private const val VIEW_TYPE_WEEKLY = 2
        private const val VIEW_TYPE_OFFER = 3

        /**
         * onBindViewHolder matches these strings by equality through payloads.contains, so the
         * value returned here and the value checked there must be the same constant.
         */
        private const val PAYLOAD_TRIAL_SELECTED_CHANGED = "TrialSelectedChanged"
        private const val PAYLOAD_WEEKLY_SELECTED_CHANGED = "WeeklySelectedChanged"
    }
}

package unnamed

import com.belrelix.second.phone.feature.subscription.ui.DynamicSubscriptionFragment.ClearFlagsAction
import com.belrelix.second.phone.feature.subscription.ui.DynamicSubscriptionFragment.EnableFlagsAction
import com.belrelix.second.phone.feature.subscription.ui.DynamicSubscriptionFragment.LoadingObserver
import com.belrelix.second.phone.feature.subscription.ui.DynamicSubscriptionFragment.OpenPrivacyAction
import com.belrelix.second.phone.feature.subscription.ui.DynamicSubscriptionFragment.OpenTermsAction
import com.belrelix.second.phone.feature.subscription.ui.DynamicSubscriptionFragment.RefreshSubscriptionAction
import com.belrelix.second.phone.feature.subscription.ui.DynamicSubscriptionFragment.ReloadAction

class SubscriptionBlockViewHolder(
  val binding: SubscriptionBlockBinding,
  onTrialClick: ReloadAction,
  onTrialSelectedChanged: LoadingObserver,
  onWeeklyCardClick: RefreshSubscriptionAction,
  onYearlyCardClick: EnableFlagsAction,
  onContinueClick: ClearFlagsAction,
  onCloseClick: OpenTermsAction,
  onRetryClick: OpenPrivacyAction
) : SpannableViewHolder<SubscriptionBlockItem>(binding) {

  /**
   * These assignments compile only because each action type is a function type of the matching
   * shape; the listeners read these properties.
   */
  val onTrialClick: () -> Unit = onTrialClick
  val onTrialSelectedChanged: (Boolean) -> Unit = onTrialSelectedChanged
  val onWeeklyCardClick: () -> Unit = onWeeklyCardClick
  val onYearlyCardClick: () -> Unit = onYearlyCardClick
  val onContinueClick: () -> Unit = onContinueClick
  val onCloseClick: () -> Unit = onCloseClick
  val onRetryClick: () -> Unit = onRetryClick

  /**
   * Listeners are set once here, when the holder is created, and each receives this holder rather
   * than a lambda.
   */
  init {
    binding.logoImage.setOnClickListener(
      LogoClickListener(this@SubscriptionBlockViewHolder)
    )

    binding.selectiveSubsBlock.apply {
      setOnTrialSelectedChangeListener(
        TrialSelectedChangeListener(this@SubscriptionBlockViewHolder)
      )

      setWeeklySubsCardClickListener(
        WeeklySubsCardClickListener(this@SubscriptionBlockViewHolder)
      )

      setYearlySubsCardClickListener(
        YearlySubsCardClickListener(this@SubscriptionBlockViewHolder)
      )

      setContinueButtonListener(
        DebugScreenFactory(this@SubscriptionBlockViewHolder, 1)
      )
    }
  }

}

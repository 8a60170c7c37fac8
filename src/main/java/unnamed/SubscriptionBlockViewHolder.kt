package unnamed


class SubscriptionBlockViewHolder(
  val binding: SubscriptionBlockBinding,
  onTrialClick: () -> Unit,
  onTrialSelectedChanged: (Boolean) -> Unit,
  onWeeklyCardClick: () -> Unit,
  onYearlyCardClick: () -> Unit,
  onContinueClick: () -> Unit,
  onCloseClick: () -> Unit,
  onRetryClick: () -> Unit
) : SpannableViewHolder<SubscriptionBlockItem>(binding) {

  /**
   * The page's actions: onTrialClick closes the page (its logo), onCloseClick and onRetryClick are
   * the terms of use and privacy policy links; the listeners read these properties.
   */
  val onTrialClick: () -> Unit = onTrialClick
  val onTrialSelectedChanged: (Boolean) -> Unit = onTrialSelectedChanged
  val onWeeklyCardClick: () -> Unit = onWeeklyCardClick
  val onYearlyCardClick: () -> Unit = onYearlyCardClick
  val onContinueClick: () -> Unit = onContinueClick
  val onCloseClick: () -> Unit = onCloseClick
  val onRetryClick: () -> Unit = onRetryClick

  /**
   * Listeners are set once here, when the holder is created.
   */
  init {
    binding.logoImage.setOnClickListener { this.onTrialClick() }

    binding.vSubsBlock.apply {
      setOnTrialSelectedChangeListener(this@SubscriptionBlockViewHolder.onTrialSelectedChanged)

      setWeeklySubsCardClickListener(this@SubscriptionBlockViewHolder.onWeeklyCardClick)

      setYearlySubsCardClickListener(this@SubscriptionBlockViewHolder.onYearlyCardClick)

      setContinueButtonListener(this@SubscriptionBlockViewHolder.onContinueClick)
    }
  }

}

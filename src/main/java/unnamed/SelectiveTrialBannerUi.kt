/*
 * UI state for a banner that offers a weekly and a yearly plan, with an optional trial: which
 * options are selected, plus the texts for each plan's card.
 */
package unnamed

import com.belrelix.second.phone.core.ui.model.AlertText

data class SelectiveTrialBannerUi(
    val hasTrial: Boolean,
    val isTrialSelected: Boolean,
    val isWeeklySubsSelected: Boolean,
    val weeklySelection: SelectionUi,
    val yearlySelection: SelectionUi,
    /** Whether a plan's card shows a progress indicator instead of its price. */
    val showWeeklyProgress: Boolean = false,
    val showYearlyProgress: Boolean = false,
) {
    /**
     * trialDays defaults to 0 and both sub-price texts default to AlertText.Empty, so only title,
     * price and priceTemplate must be given.
     */
    data class SelectionUi(
        val title: AlertText,
        val trialDays: Int = 0,
        val subPrice: AlertText = AlertText.Empty,
        val subPriceTemplate: AlertText = AlertText.Empty,
        val price: AlertText,
        val priceTemplate: AlertText
    )
}

/*
 * Builds the paywall UI states: a discount offer, weekly and yearly plan options, and a selective
 * trial banner. The top-level builders fill each text field either from a raw price string or from
 * a string resource template. The SubscriptionPlans object gives the view model its own argument
 * names and reorders those arguments onto the builders, so a value often lands in a differently
 * named slot.
 */
package unnamed

import com.belrelix.second.phone.R
import com.belrelix.second.phone.core.ui.model.AlertText

/**
 * The discounted price is shown as the offer and the base price as the main price. The percentage
 * template gets the discount number, and the price template gets both prices in that order.
 */
fun discountOffer(discount: Int, discountPlanPrice: String, basePlanPrice: String) = OfferBannerUi(
    offerPrice = discountPlanPrice.textFrom(),
    mainPrice = basePlanPrice.textFrom(),
    discountPercentage = R.string.special_offer_discount.resourceTemplate(discount),
    priceTemplate = R.string.special_offer_plan_price.resourceTemplate(
        discountPlanPrice, basePlanPrice
    )
)

/**
 * The weekly option has empty sub-price fields. The yearly option shows yearlySubPrice in its bold
 * sub-price template. Its price template gets yearlyPrice converted by textFrom, where the weekly
 * template gets the raw string.
 */
fun weeklyAndYearlyPlans(
    weeklyPrice: String,
    yearlySubPrice: String,
    yearlyPrice: String?,
    showProductDetails: Boolean,
) = WeeklyYearlyPlans(
    showProductDetails = showProductDetails,
    weeklyPlan = WeeklyYearlyPlans.PlanOption(
        title = AlertText.Resource(R.string.subscription_weekly_plan),
        subPrice = AlertText.Empty,
        subPriceTemplate = AlertText.Empty,
        price = weeklyPrice.textFrom(),
        priceTemplate = R.string.subscription_weekly_plan_price.resourceTemplate(weeklyPrice)
    ),
    yearlyPlan = WeeklyYearlyPlans.PlanOption(
        title = AlertText.Resource(R.string.subscription_yearly_plan),
        subPrice = yearlySubPrice.textFrom(),
        subPriceTemplate = R.string.subscription_yearly_plan_price_bold.resourceTemplate(yearlySubPrice),
        price = yearlyPrice.textFrom(),
        priceTemplate = R.string.subscription_yearly_plan_price.resourceTemplate(
            yearlyPrice.textFrom()
        )
    )
)

/**
 * isTrialSelected follows areDetailsShown, hasTrial follows isEligibilityCriteriaMet; the yearly option
 * is built the same way regardless of these flags.
 */
fun selectiveTrialBanner(
    weeklyPrice: String,
    trialDays: Int,
    yearlySubPrice: String,
    yearlyPrice: String?,
    isWeeklySelected: Boolean,
    areDetailsShown: Boolean,
    isEligibilityCriteriaMet: Boolean,
) = SelectiveTrialBannerUi(
    isTrialSelected = areDetailsShown,
    hasTrial = isEligibilityCriteriaMet,
    isWeeklySubsSelected = isWeeklySelected,
    weeklySelection = SelectiveTrialBannerUi.SelectionUi(
        title = if (areDetailsShown) {
            // When details are shown, the weekly title is the day-trial template filled with
            // trialDays; otherwise it is the plain weekly plan title.
            R.string.subscription_day_trial.resourceTemplate(trialDays)
        } else {
            AlertText.Resource(R.string.subscription_weekly_plan)
        },
        trialDays = trialDays,
        price = weeklyPrice.textFrom(),
        priceTemplate = if (areDetailsShown) {
            // The "then price" wording follows the trial title; without details the plain weekly
            // price template is used.
            R.string.subscription_weekly_plan_then_price.resourceTemplate(weeklyPrice)
        } else {
            R.string.subscription_weekly_plan_price.resourceTemplate(weeklyPrice)
        }
    ),
    yearlySelection = SelectiveTrialBannerUi.SelectionUi(
        title = AlertText.Resource(R.string.subscription_yearly_plan),
        subPrice = yearlySubPrice.textFrom(),
        subPriceTemplate = R.string.subscription_yearly_plan_price_bold.resourceTemplate(
            yearlySubPrice
        ),
        price = yearlyPrice.textFrom(),
        priceTemplate = R.string.subscription_yearly_plan_price.resourceTemplate(
            yearlyPrice.textFrom()
        )
    )
)

/** The page states the native paywall's view model builds, in the forms it calls them. */
object SubscriptionPlans {
    // savedPercentageText goes into the yearly sub-price slot. For example, ("$4.99", "$39.99",
    // "Save 80%", true) gives yearly subPrice "Save 80%" and price "$39.99".
    fun weeklyAndYearlyPlans(weeklyPrice: String, yearlyPrice: String, savedPercentageText: String, showSubs: Boolean) =
        unnamed.weeklyAndYearlyPlans(weeklyPrice, savedPercentageText, yearlyPrice, showSubs)

    // showReminder becomes isWeeklySelected, showTrialSubs becomes areDetailsShown, hasTrial
    // becomes isEligibilityCriteriaMet, and savedPercentageText becomes the yearly sub-price.
    fun trialPlans(
        weeklyPrice: String,
        trialDuration: Int,
        yearlyPrice: String,
        savedPercentageText: String,
        hasTrial: Boolean,
        showTrialSubs: Boolean,
        showReminder: Boolean,
    ) = selectiveTrialBanner(
        weeklyPrice = weeklyPrice,
        trialDays = trialDuration,
        yearlySubPrice = savedPercentageText,
        yearlyPrice = yearlyPrice,
        isWeeklySelected = showReminder,
        areDetailsShown = showTrialSubs,
        isEligibilityCriteriaMet = hasTrial,
    )

    // trialDurationDays fills the discount percentage, productWeekly the offer price and
    // productYearly the main price. For example, (50, "$29.99", "$9.99") gives offerPrice "$9.99"
    // and mainPrice "$29.99".
    fun discountOffer(trialDurationDays: Int, productYearly: String, productWeekly: String) =
        unnamed.discountOffer(trialDurationDays, productWeekly, productYearly)
}

package com.belrelix.second.phone.secondphone.onboarding.buyingscreen

import android.app.Application
import com.belrelix.second.phone.secondphone.onboarding.OnboardingViewModel
import com.belrelix.second.phone.secondphone.util.SingleLiveEvent

/**
 * The subscription step of the onboarding shown as a screen of its own: the same plans, purchase
 * and registration flow as the onboarding's third step, plus the warning about leaving without
 * the first number.
 */
class BuyingScreenViewModel(app: Application) : OnboardingViewModel(app) {

    val showWarningDialog = SingleLiveEvent<Void>()
}

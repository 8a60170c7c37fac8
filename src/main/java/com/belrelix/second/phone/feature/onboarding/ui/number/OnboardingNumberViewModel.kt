/*
 * Backs the onboarding number screen. It shows the user's active phone number, keeps a loading
 * flag and routes a paywall purchase on to number selection. Two cold flows map the active number
 * stream: one to a formatted number or NoPhoneNumber, the other to whether any number is held.
 * checkUserSubscription records on its first run whether a number was already held. If a number
 * appears later, it shows a congratulations alert once. collectState lets the screen follow the
 * loading flag and errors inside its own coroutine.
 */
package com.belrelix.second.phone.feature.onboarding.ui.number

import com.belrelix.second.phone.core.ui.base.BaseViewModel
import unnamed.ScreenEvent
import extensions.regionOf
import com.belrelix.second.phone.core.ui.model.textOf
import unnamed.OnboardingFirstLaunchRepository
import unnamed.PhoneNumberFormatter
import unnamed.ActivePhoneNumberInteractor
import androidx.lifecycle.viewModelScope
import com.belrelix.second.phone.core.ui.navigation.BuySubscriptionResult
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import unnamed.BuySubscriptionResultKey
import unnamed.ScreenKey
import unnamed.SubscriptionSource
import unnamed.markShown
import unnamed.phoneNumber
import unnamed.regionCode
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import unnamed.PhoneNumber
import unnamed.NavEvent as NavigationCommand
import unnamed.NavigationToDynamicSelectionFactory
import navigation.NavigationToSubscriptionFactory
import com.belrelix.second.phone.feature.onboarding.ui.number.FormattedPhoneNumber
import unnamed.NoPhoneNumber

class OnboardingNumberViewModel(
    private val navigationToDynamicSelectionFactory: NavigationToDynamicSelectionFactory,
    private val navigationToSubscriptionFactory: NavigationToSubscriptionFactory,
    private val activePhoneNumberInteractor: ActivePhoneNumberInteractor,
    private val onboardingFirstLaunchRepository: OnboardingFirstLaunchRepository,
    private val phoneNumberFormatter: PhoneNumberFormatter
) : BaseViewModel() {

    init {
        service.sendEvent(ScreenEvent.Info(screenType = ScreenEvent.Type.INFO_3))
    }

    /**
     * Cold, so each collector starts its own collection of the active number and gets one
     * formatted value per upstream emission.
     */
    val phoneNumberFlow = PhoneNumberFlow(
        upstream = activePhoneNumberInteractor.phoneNumber,
        viewModel = this
    )

    /**
     * Emits true for a non-null number and false for null, once per upstream emission, with
     * repeats passed through.
     */
    val hasNumberFlow = HasNumberFlow(
        upstream = activePhoneNumberInteractor.phoneNumber
    )

    /**
     * Set true when checkUserSubscription starts and cleared on each of its branches.
     */
    private val mutableLoading = MutableStateFlow(value = false)
    val loading = mutableLoading.asStateFlow()

    class HasNumberFlow(
        private val upstream: Flow<PhoneNumber?>
    ) : Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            upstream.collect { number ->
                collector.emit(value = number != null)
            }
        }
    }

    class PhoneNumberFlow(
        private val upstream: Flow<PhoneNumber?>,
        private val viewModel: OnboardingNumberViewModel
    ) : Flow<FormattedPhoneNumber> {
        override suspend fun collect(collector: FlowCollector<FormattedPhoneNumber>) {
            upstream.collect { number ->
                val formattedNumber = if (number != null) {
                    // The formatter is read from the owning view model only once collection has
                    // started.
                    val formatted = viewModel.phoneNumberFormatter.format(number = number.number)
                    FormattedPhoneNumber(
                        regionCode = regionOf(number.regionCode),
                        number = textOf(formatted)
                    )
                }
                else NoPhoneNumber

                collector.emit(value = formattedNumber)
            }
        }
    }

    private suspend fun resetLoading() {
        // markShown finishes before the flag clears, so loading ends only after the first-launch
        // state is recorded.
        onboardingFirstLaunchRepository.markShown()
        mutableLoading.value = false
    }

    /** The paywall this screen may open answers under [BillingProcess.resultKey]. */
    val billingProcess = BillingProcess()

    private val errors = MutableSharedFlow<Throwable>(0, 1, BufferOverflow.DROP_OLDEST)

    /**
     * Limits the congratulations alert to one showing per view model.
     */
    private var isCongratsShown = false

    /** Whether the user held a number when the screen first checked; null before that. */
    private var hadNumberAtStart: Boolean? = null

    /**
     * Back on the screen: once the user holds a number, the onboarding is passed; a number bought in
     * the purchase this screen opened is announced, once.
     */
    fun checkUserSubscription() {
        viewModelScope.launch {
            mutableLoading.value = true
            // Takes only the current number, not later changes.
            val number = activePhoneNumberInteractor.phoneNumber.first()
            // Only the first call stores its answer, and later calls reuse it. For example, no
            // number on the first check stores false. A later check that then finds a number
            // reaches the congratulations branch.
            val hadNumber = hadNumberAtStart ?: (number != null).also { hadNumberAtStart = it }
            if (number == null) {
                mutableLoading.value = false
            } else if (hadNumber) {
                resetLoading()
            } else if (!isCongratsShown) {
                isCongratsShown = true
                resetLoading()
                // The alert text formats the number separately from phoneNumberFlow.
                showAlert(CongratsBoughtNumberAlertMessageUi(phoneNumberFormatter.format(number.number)))
            } else {
                mutableLoading.value = false
            }
        }
    }

    /** The paywall's answer: a bought plan goes on to the choice of the number. */
    fun handleSubscriptionResult(result: BuySubscriptionResult) {
        // A paywall closed without a purchase leaves the screen where it is.
        if (!result.isSubscriptionPurchased) return
        // Passes on the purchase's type and tariff group, with ONBOARDING as the source.
        navigate(navigationToDynamicSelectionFactory.create(SubscriptionSource.ONBOARDING, result.type, result.tariffGroupId))
    }

    /** Hands the screen the loading flag and each error while it collects. */
    suspend fun collectState(onLoadingChanged: (Boolean) -> Unit, onError: (Throwable) -> Unit) = coroutineScope {
        launch { loading.collect(onLoadingChanged) }
        launch { errors.collect(onError) }
    }

    class BillingProcess {
        /**
         * Every BillingProcess returns the same BuySubscriptionResultKey.
         */
        val resultKey: ScreenKey<BuySubscriptionResult> = BuySubscriptionResultKey
    }

    override fun onBackPressed() {
        navigate(NavigationCommand.Back)
    }
}

/*
 * Exposes debug settings to a screen as one ordered list of items, and hands user actions off to
 * coroutines. debugItems maps a fixed list of 32 keys to one flow per key, mostly read from
 * AppState, and merges their latest values into a list, so any change in an observed setting
 * produces a fresh full list. switchClick and onButtonClick start work in viewModelScope, so that
 * work is cancelled when the view model is cleared. events carries one-off signals with no replay.
 */
package com.belrelix.second.phone.feature.debug.ui

import com.belrelix.second.phone.feature.debug.ui.DebugItem.EmptyDebugItem
import com.belrelix.second.phone.feature.debug.ui.DebugItem.TextDebugItem
import com.belrelix.second.phone.feature.debug.ui.DebugItem.ToggleDebugItem
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import unnamed.AppState
import unnamed.UserAuthRepository
import unnamed.BaseViewModel
import unnamed.DailyBonusStore
import unnamed.DebugToggle

class DebugViewModel(
    val appState: AppState,
    private val dailyBonusStore: DailyBonusStore,
    private val appStateProvider: UserAuthRepository,
) : BaseViewModel() {

    /**
     * With replay 0 and no extra buffer, a new collector sees only values emitted after it
     * subscribes, and emit suspends until the current collectors have taken the value.
     */
    val events = MutableSharedFlow<Any>(replay = 0)

    // Every debug key is turned into a flow of its item; all of them are combined into one list.
    val debugItems = combine(
        listOf(
            DebugToggle.ALWAYS_SHOW_OLD_USER_GREETING_DIALOG,
            DebugToggle.ALWAYS_SHOW_ONBOARDING,
            DebugToggle.ALWAYS_SHOW_REVIEW,
            DebugToggle.ALWAYS_SHOW_TUTORIAL,
            DebugToggle.SHOW_SPECIAL_OFFER,
            DebugToggle.SHOW_TRIAL,
            DebugToggle.SHOW_LOCKED,
            DebugToggle.SHOW_REFERRAL,
            DebugToggle.SHOW_WIDGETS,
            DebugToggle.SHOW_AI_NOTES_PROMO,
            DebugToggle.SHOW_THIRD_NUMBER,
            DebugToggle.SN_CONFIG_URL,
            DebugToggle.ALERT_COMMON,
            DebugToggle.ALERT_NO_INTERNET,
            DebugToggle.ALERT_NUMBER_NOT_AVAILABLE,
            DebugToggle.ALERT_NUMBER_INVALID,
            DebugToggle.ALERT_NUMBER_EXPIRED,
            DebugToggle.ALERT_SERVER_ERROR,
            DebugToggle.ALERT_BILLING_CONNECTION_ERROR,
            DebugToggle.ALERT_BILLING_SUBSCRIPTION_ERROR,
            DebugToggle.TELNYX_CRED,
            DebugToggle.DAILY_BONUS_SET,
            DebugToggle.DAILY_BONUS_NOTIFICATION,
            DebugToggle.USER_BLOCKED,
            DebugToggle.USER_REBLOCKED,
            DebugToggle.APP_INTEGRITY_CHECK_ENABLED,
            DebugToggle.RESET_USER,
            DebugToggle.ALWAYS_SHOW_RECAPTCHA,
            DebugToggle.APPLOVIN_DEBUG,
            DebugToggle.DISABLE_ADS,
            DebugToggle.CREDITS_ZERO,
            DebugToggle.USER_PRO,
        ).map { toggle ->
            flowOf(toggle).flatMapConcat { key ->
                when (key) {
                    // The when is used as an expression, so it must cover every DebugToggle entry,
                    // and a new entry will not compile until it gets a branch here. The entry
                    // still shows on screen only after it is also added to the key list above,
                    // whose order sets the item order. combine emits nothing until all 32 flows
                    // have produced a value, so one AppState flow that never emits holds back the
                    // whole list. debugItems is a cold flow, so each collector opens its own
                    // subscriptions.
                    DebugToggle.ALWAYS_SHOW_OLD_USER_GREETING_DIALOG -> appState.observeAlwaysShowOldUserGreetingDialog().map { ToggleDebugItem(key, it) }
                    DebugToggle.ALWAYS_SHOW_ONBOARDING -> appState.observeAlwaysShowOnboarding().map { ToggleDebugItem(key, it) }
                    DebugToggle.ALWAYS_SHOW_REVIEW -> appState.observeAlwaysShowReview().map { ToggleDebugItem(key, it) }
                    DebugToggle.ALWAYS_SHOW_TUTORIAL -> appState.observeAlwaysShowTutorial().map { ToggleDebugItem(key, it) }
                    DebugToggle.SHOW_SPECIAL_OFFER -> appState.observeShowSpecialOffer().map { ToggleDebugItem(key, it) }
                    DebugToggle.SHOW_TRIAL -> appState.observeShowTrial().map { ToggleDebugItem(key, it) }
                    DebugToggle.SHOW_LOCKED -> appState.observeShowLocked().map { ToggleDebugItem(key, it) }
                    DebugToggle.SHOW_REFERRAL -> appState.observeShowReferral().map { ToggleDebugItem(key, it) }
                    DebugToggle.SHOW_WIDGETS -> appState.observeShowWidgets().map { ToggleDebugItem(key, it) }
                    DebugToggle.SHOW_AI_NOTES_PROMO -> appState.observeShowAiNotesPromo().map { ToggleDebugItem(key, it) }
                    DebugToggle.SHOW_THIRD_NUMBER -> appState.observeShowThirdNumber().map { ToggleDebugItem(key, it) }
                    // This is the only key mapped to a TextDebugItem, and each new URL value
                    // replaces that one position in the list.
                    DebugToggle.SN_CONFIG_URL -> appState.observeSnConfigUrl().map { TextDebugItem(key, it) }
                    // These 13 keys hold no stored value. flowOf emits a single EmptyDebugItem and
                    // completes, and combine keeps that last value, so the item stays in every
                    // later list while the other flows go on updating.
                    DebugToggle.ALERT_COMMON,
                    DebugToggle.ALERT_NO_INTERNET,
                    DebugToggle.ALERT_NUMBER_NOT_AVAILABLE,
                    DebugToggle.ALERT_NUMBER_INVALID,
                    DebugToggle.ALERT_NUMBER_EXPIRED,
                    DebugToggle.ALERT_SERVER_ERROR,
                    DebugToggle.ALERT_BILLING_CONNECTION_ERROR,
                    DebugToggle.ALERT_BILLING_SUBSCRIPTION_ERROR,
                    DebugToggle.TELNYX_CRED,
                    DebugToggle.DAILY_BONUS_SET,
                    DebugToggle.DAILY_BONUS_NOTIFICATION,
                    DebugToggle.RESET_USER,
                    DebugToggle.APPLOVIN_DEBUG,
                    -> flowOf(EmptyDebugItem(key))

                    DebugToggle.USER_BLOCKED -> appState.observeUserBlocked().map { ToggleDebugItem(key, it) }
                    DebugToggle.USER_REBLOCKED -> appState.observeUserReblocked().map { ToggleDebugItem(key, it) }
                    DebugToggle.APP_INTEGRITY_CHECK_ENABLED -> appState.observeAppIntegrityCheckEnabled().map { ToggleDebugItem(key, it) }
                    DebugToggle.ALWAYS_SHOW_RECAPTCHA -> appState.observeAlwaysShowRecaptcha().map { ToggleDebugItem(key, it) }
                    // Example: if observeDisableAds emits true and then false, combine emits two
                    // 32-item lists. Their 30th entry goes from ToggleDebugItem(DISABLE_ADS, true)
                    // to ToggleDebugItem(DISABLE_ADS, false), and every other entry keeps its last
                    // value.
                    DebugToggle.DISABLE_ADS -> appState.observeDisableAds().map { ToggleDebugItem(key, it) }
                    DebugToggle.CREDITS_ZERO -> appState.observeCreditsZero().map { ToggleDebugItem(key, it) }
                    DebugToggle.USER_PRO -> appState.observeUserPro().map { ToggleDebugItem(key, it) }
                }
            }
        },
    ) { it.toList() }

    /**
     * The coroutine gets the tapped item, the new checked state and this view model, and the call
     * returns at once without waiting for it.
     */
    fun switchClick(item: ToggleDebugItem, isChecked: Boolean) {
        viewModelScope.launch { SwitchClickContinuation(item, this@DebugViewModel, isChecked) }
    }

    /**
     * The call returns at once, and only this view model is passed to the launched work.
     */
    fun onButtonClick(item: EmptyDebugItem) {
        viewModelScope.launch { OnButtonClickEmit(this@DebugViewModel) }
    }
}

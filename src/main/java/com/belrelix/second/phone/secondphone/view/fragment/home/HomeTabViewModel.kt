/*
 * Backs the home tab. Three state flows map repository streams of the user profile, the number
 * list and the credits into UI values. Each flow is started eagerly in viewModelScope, so it holds
 * a value as soon as the view model exists. The new-number action reports a command to the service
 * and then navigates to the subscription screen, passing the home source and the new-number
 * action.
 */
package com.belrelix.second.phone.secondphone.view.fragment.home

import androidx.lifecycle.viewModelScope
import com.belrelix.second.phone.core.api.interceptor.NavigateNextFactory
import com.belrelix.second.phone.core.ui.base.BaseViewModel
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import m5.UiText
import ma.NavigationToCreditsFactoryImpl
import ma.NavigationToSubscriptionFactoryImpl
import n5.NavigationAction
import n5.NavigationSource
import n5.NavigationToCreditsFactory
import n5.NavigationToSubscriptionFactory
import n5.SubscriptionNavigationParams
import r4.UserProfileRepository
import u3.HomeCommand
import z4.PhoneNumberFormatter

class HomeTabViewModel(
    private val userProfileRepository: UserProfileRepository,
    navigationToSubscriptionFactory: NavigationToSubscriptionFactoryImpl,
    private val phoneNumberFormatter: PhoneNumberFormatter,
    private val debugNavigationCommandFactory: NavigateNextFactory,
    navigationToCreditsFactory: NavigationToCreditsFactoryImpl
) : BaseViewModel() {

    /**
     * The implementation is stored under its interface type, so calls below go through the
     * interface.
     */
    private val navigationToSubscriptionFactory: NavigationToSubscriptionFactory =
        navigationToSubscriptionFactory
    private val navigationToCreditsFactory: NavigationToCreditsFactory = navigationToCreditsFactory

    private val isPendingAction: Boolean = false

    /**
     * filterNotNull drops null profiles, so the state keeps the last non-null text, or Empty, when
     * the profile becomes null.
     */
    val userProfileState: StateFlow<UiText> = userProfileRepository.observeUserProfile()
        .filterNotNull()
        .map { userProfile -> userProfile.toUiText() }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = UiText.Empty
        )
    /**
     * True when at least one number exists, and false until the first emission arrives.
     */
    val hasNumbersState: StateFlow<Boolean> = userProfileRepository.observeNumbers()
        .map { it.isNotEmpty() }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = false
        )
    /**
     * Each credit is converted with the phone number formatter; the list stays empty until the
     * repository emits.
     */
    val creditsState = userProfileRepository.observeCredits()
        .map { credits ->
            credits.map { credit -> credit.toUi(phoneNumberFormatter) }
        }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = emptyList()
        )

    override fun onCreated() {
        getService().send(HomeCommand.Created)
    }

    fun onNewNumberClicked() {
        // The command is sent before navigation is requested.
        getService().send(HomeCommand.NewNumber)
        val params = SubscriptionNavigationParams(
            source = NavigationSource.HOME,
            action = NavigationAction.NEW_NUMBER
        )
        navigate(navigationToSubscriptionFactory.create(params))
    }
}

/*
 * Exposes the user's numbers as three StateFlows built from the profile repository: whether the
 * list is empty, the list as display items with formatted phone numbers, and the profile state.
 * Two small Flow classes wrap the repository's number stream and collect it through custom
 * collectors that transform each emitted list before forwarding it. All three start on first
 * collection within viewModelScope and stay active for its lifetime.
 */
package com.belrelix.second.phone.feature.account.ui.numbers

import androidx.lifecycle.viewModelScope

import com.belrelix.second.phone.core.ui.base.BaseViewModel

import formatter.PhoneNumberFormatter

import items.NumberItem
import items.asItem

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn

import model.UserNumber

import navigation.NavigationToDynamicSelectionFactory
import navigation.NavigationToSubscriptionFactory

import profile.UserProfileRepository

class UserNumbersViewModel(
    val navigationToSubscriptionFactory: NavigationToSubscriptionFactory,
    val navigationToDynamicSelectionFactory: NavigationToDynamicSelectionFactory,
    val userProfileRepository: UserProfileRepository,
    val phoneNumberFormatter: PhoneNumberFormatter,
) : BaseViewModel() {
    /**
     * Reads false until the first list arrives, so an empty state shows only after the repository
     * emits an empty list.
     */
    @JvmField
    val hasNoNumbers = EmptyNumbersFlow(userProfileRepository.observeNumbers())
        .stateIn(viewModelScope, SharingStarted.Lazily, false)

    /**
     * observeNumbers is called again here, so this flow and hasNoNumbers each hold their own
     * upstream subscription.
     */
    @JvmField
    val numbers = NumberItemsFlow(userProfileRepository.observeNumbers(), this)
        .stateIn(viewModelScope, SharingStarted.Lazily, emptyList())

    @JvmField
    val profileState = userProfileRepository.observeProfileState()
        .stateIn(viewModelScope, SharingStarted.Lazily, false)

    private class NumberItemsFlow(
        private val source: Flow<List<UserNumber>>,
        private val model: UserNumbersViewModel,
    ) : Flow<List<NumberItem>> {
        // Upstream is subscribed only when this flow is collected, and each list is forwarded
        // through the mapping collector.
        override suspend fun collect(collector: FlowCollector<List<NumberItem>>) {
            source.collect(NumberItemsCollector(collector, model))
        }

        private class NumberItemsCollector<T>(
            private val collector: FlowCollector<List<NumberItem>>,
            private val model: UserNumbersViewModel,
        ) : FlowCollector<T> {
            override suspend fun emit(value: T) {
                val v = value as List<UserNumber>
                // Formats at emission time and keeps order; a list of two numbers yields two items
                // in the same order.
                collector.emit(value = v.map { number -> number.asItem(model.phoneNumberFormatter.format(number.phoneNumber)) })
            }

        }
    }

    private class EmptyNumbersFlow(private val source: Flow<List<UserNumber>>) : Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            source.collect(EmptyNumbersCollector(collector))
        }

        private class EmptyNumbersCollector<T>(private val collector: FlowCollector<Boolean>) : FlowCollector<T> {
            override suspend fun emit(value: T) {
                // An empty list emits true and any non-empty list emits false.
                collector.emit(value = (value as List<UserNumber>).isEmpty())
            }

        }
    }

    var selectedNumberId: Long? = null
}

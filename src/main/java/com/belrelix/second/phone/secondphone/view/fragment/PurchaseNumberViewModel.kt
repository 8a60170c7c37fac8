/*
 * Takes the concrete subscription and dynamic-selection navigation factories and stores each one
 * typed as its interface. Code in this class can therefore reach only the interface members.
 */
package com.belrelix.second.phone.secondphone.view.fragment

import com.belrelix.second.phone.core.ui.base.BaseViewModel
import unnamed.NavigationToDynamicSelectionFactoryImpl
import navigation.NavigationToSubscriptionFactoryImpl
import unnamed.NavigationToDynamicSelectionFactory
import navigation.NavigationToSubscriptionFactory

class PurchaseNumberViewModel(
    navigationToSubscriptionFactory: NavigationToSubscriptionFactoryImpl,
    navigationToDynamicSelectionFactory: NavigationToDynamicSelectionFactoryImpl
) : BaseViewModel() {

    /**
     * The right-hand side is the constructor parameter, which is not a property, so this field
     * holds the only stored reference.
     */
    private val navigationToSubscriptionFactory: NavigationToSubscriptionFactory =
        navigationToSubscriptionFactory

    private val navigationToDynamicSelectionFactory: NavigationToDynamicSelectionFactory =
        navigationToDynamicSelectionFactory
}

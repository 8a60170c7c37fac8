/*
 * Loads the credit purchases on offer once and exposes them as list items for the credits screen.
 * A one-shot flow calls creditsInteractor.getAvailablePurchases and is shared through a StateFlow
 * that starts when the view model is built and holds an empty list until the call returns.
 * PurchaseListFlow wraps that StateFlow and turns each list it emits into CreditsItem rows. The
 * screen opening is tracked once per instance, using the source from the args.
 */
package com.belrelix.second.phone.feature.subscription.ui.credits

import unnamed.BillingConnectionManager
import unnamed.NetworkStateManager
import androidx.lifecycle.viewModelScope
import com.belrelix.second.phone.R
import com.belrelix.second.phone.feature.subscription.ui.tariffs.BaseCreditsViewModel
import unnamed.CreditsInteractor
import unnamed.Purchase
import unnamed.BillingProductsRepository
import com.belrelix.second.phone.feature.subscription.ui.credits.CreditsArgs
import unnamed.CreditsItem
import k5.formatResource
import com.belrelix.second.phone.core.ui.model.toUiText
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import unnamed.UserDataInteractor
import unnamed.SubscriptionEventTracker

internal class GetCreditsViewModel(
    args: CreditsArgs,
    private val creditsInteractor: CreditsInteractor,
    billingProductsRepository: BillingProductsRepository,
    networkStateManager: NetworkStateManager,
    userDataInteractor: UserDataInteractor,
    billingConnectionManager: BillingConnectionManager,
    private val tracker: SubscriptionEventTracker
) : BaseCreditsViewModel(
    creditsInteractor,
    billingProductsRepository,
    networkStateManager,
    userDataInteractor,
    billingConnectionManager,
    tracker
) {

    /**
     * Eagerly starts the fetch at construction even with no collector. The flow emits only once,
     * so collectors see the empty list first and then the fetched list, with no later refresh.
     */
    private val currentlyAvailablePurchases: StateFlow<List<Purchase>> = flow {
        emit(creditsInteractor.getAvailablePurchases())
    }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /**
     * Kotlin runs property initializers in declaration order, so this must stay below
     * currentlyAvailablePurchases, or it would be handed an uninitialized value.
     */
    val purchases: PurchaseListFlow = PurchaseListFlow(currentlyAvailablePurchases)

    init {
        tracker.trackOpened(args.source)
    }

    override val sourceScreenId: String = "002_default"

    // Maps the available purchases to credits list items
    internal class PurchaseListFlow(private val source: StateFlow<List<Purchase>>) :
        Flow<List<CreditsItem>> {

        /**
         * Each collect subscribes to the shared StateFlow afresh. A StateFlow never completes, so
         * this suspends until the collecting coroutine is cancelled.
         */
        override suspend fun collect(collector: FlowCollector<List<CreditsItem>>) {
            source.collect(PurchaseMapCollector(collector))
        }

        private class PurchaseMapCollector(private val downstream: FlowCollector<List<CreditsItem>>) :
            FlowCollector<List<Purchase>> {

            /**
             * Maps items one to one and keeps their order, so an empty list emits an empty list.
             * For example, an Active purchase with count 100 gets its title from the count
             * template filled with 100 and its cost from product.details.price. An Inactive
             * purchase is priced from its own price instead.
             */
            override suspend fun emit(value: List<Purchase>) {
                downstream.emit(
                    value.map { purchase ->
                        when (purchase) {
                            is Purchase.Active -> CreditsItem(
                                title = formatResource(
                                    R.string.purchase_credits_count_template,
                                    purchase.count
                                ),
                                cost = purchase.product.details.price.toUiText(),
                                isSelected = purchase.isSelected
                            )

                            is Purchase.Inactive -> CreditsItem(
                                title = formatResource(
                                    R.string.purchase_credits_count_template,
                                    purchase.count
                                ),
                                cost = purchase.price.toUiText(),
                                isSelected = purchase.isSelected
                            )
                        }
                    }
                )
            }
        }
    }
}

/*
 * Recents tab restricted to missed calls. Search delegates to searchMissed. Its init block watches
 * the user profile on Dispatchers.Default and calls releaseRecents each time the latest snapshot
 * lacks an active subscription.
 */
package com.belrelix.second.phone.secondphone.view.fragment.recent.tabs

import androidx.lifecycle.viewModelScope
import recents.RecentsRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import interactors.CallsInteractor
import interactors.SubscriptionCheckInteractor
import repositories.CallTokenRepository
import repositories.ContactsRepository
import repositories.UserProfileRepository
import formatting.PhoneNumberFormatter

@Suppress("LongParameterList")
class CallsMissedTabViewModel(
    private val callsInteractor: CallsInteractor,
    subscriptionCheckInteractor: SubscriptionCheckInteractor,
    callTokenRepository: CallTokenRepository,
    contactsRepository: ContactsRepository,
    private val userProfileRepository: UserProfileRepository,
    phoneNumberFormatter: PhoneNumberFormatter,
    private val recentsRepository: RecentsRepository
) : CallsTabViewModel(
        callsInteractor,
        subscriptionCheckInteractor,
        callTokenRepository,
        contactsRepository,
        userProfileRepository,
        phoneNumberFormatter,
        recentsRepository
    ) {

    init {
        viewModelScope.launch(Dispatchers.Default) {
            // collectLatest cancels the block still running for an older snapshot when a newer one
            // arrives, so only the newest profile's check is sure to finish.
            userProfileRepository.observeUserProfile().collectLatest { snapshot ->
                if (snapshot?.subscription?.isActive() != true) {
                    callsInteractor.releaseRecents()
                }
            }
        }
    }

    /**
     * The query is passed unchanged; only missed calls are searched.
     */
    override suspend fun searchCalls(query: String) =
        recentsRepository.searchMissed(query = query)
}

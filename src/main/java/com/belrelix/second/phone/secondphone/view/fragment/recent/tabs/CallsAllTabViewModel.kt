/*
 * Recents tab that lists every call. All dependencies are passed straight to CallsTabViewModel,
 * which builds the combined state and the navigation helpers. This subclass only supplies the
 * search behaviour.
 */
package com.belrelix.second.phone.secondphone.view.fragment.recent.tabs

import recents.RecentsRepository
import interactors.CallsInteractor
import interactors.SubscriptionCheckInteractor
import repositories.CallTokenRepository
import repositories.ContactsRepository
import repositories.UserProfileRepository
import formatting.PhoneNumberFormatter

@Suppress("LongParameterList")
class CallsAllTabViewModel(
    callsInteractor: CallsInteractor,
    subscriptionCheckInteractor: SubscriptionCheckInteractor,
    callTokenRepository: CallTokenRepository,
    contactsRepository: ContactsRepository,
    userProfileRepository: UserProfileRepository,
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

    /**
     * Unlike the missed tab, the search covers all recent calls, and the query is passed to the
     * repository unchanged.
     */
    override suspend fun searchCalls(query: String) = recentsRepository.searchAll(query = query)
}

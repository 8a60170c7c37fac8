/*
 * Holds the contacts tab's view state. A search with an empty query runs once at construction.
 * Later queries pass through a debounced, de-duplicated flow, and each one triggers a repository
 * search whose result replaces the state.
 */
package com.belrelix.second.phone.secondphone.view.fragment.contacts

import androidx.lifecycle.viewModelScope
import com.belrelix.second.phone.core.ui.base.BaseViewModel
import g5.ContactMapper
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import ma.NavigationToSubscriptionFactoryImpl
import n5.NavigationToSubscriptionFactory
import r4.ContactsRepository
import u3.ScreenCommand

@OptIn(FlowPreview::class)
class ContactsTabViewModel(
    private val contactsRepository: ContactsRepository,
    navigationToSubscriptionFactory: NavigationToSubscriptionFactoryImpl
) : BaseViewModel() {

    private val navigationToSubscriptionFactory: NavigationToSubscriptionFactory =
        navigationToSubscriptionFactory

    /**
     * Starts as Initial, so the screen has a state before the first search finishes.
     */
    private val mutableState = MutableStateFlow<ContactsViewState>(ContactsViewState.Initial)

    val state: StateFlow<ContactsViewState> = mutableState.asStateFlow()

    /**
     * replay = 1 keeps the latest query, so a query emitted before the collector subscribes is
     * still delivered.
     */
    private val queryInput = MutableSharedFlow<String>(replay = 1)

    init {
        // The empty-query search runs outside the debounced flow, so the first result does not
        // wait out the debounce.
        viewModelScope.launch { searchContacts(query = "") }
        // Search queries are debounced by 300 ms before hitting the repository
        queryInput
            .debounce(300L)
            .distinctUntilChanged()
            .onEach { query -> searchContacts(query) }
            .launchIn(viewModelScope)
    }

    private suspend fun searchContacts(query: String) {
        val domainContacts = contactsRepository.search(query)
        // For example, query "" with no contacts gives Initial, query "ann" with no matches gives
        // Empty, and any non-empty result gives Content whatever the query.
        val newState = when {
            query.isEmpty() && domainContacts.isEmpty() -> ContactsViewState.Initial
            domainContacts.isEmpty() -> ContactsViewState.Empty
            else -> ContactsViewState.Content(
                domainContacts.map(ContactMapper::toUi)
            )
        }
        mutableState.value = newState
    }

    override fun onCreated() {
        // Reports screen creation to the service.
        getService().send(ScreenCommand.Created)
    }
}

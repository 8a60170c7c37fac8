/*
 * Searches contacts and exposes the outcome as a SearchState flow that starts at Idle. The init
 * block runs an immediate search for the empty query and then collects searchQuery. Queries from
 * that flow are debounced and deduplicated before reaching searchContact, which is also the direct
 * entry point, so every search shares one cancel-and-relaunch job.
 */
package com.belrelix.second.phone.feature.contact.ui.choose

import androidx.lifecycle.viewModelScope
import com.belrelix.second.phone.core.ui.base.BaseViewModel
import unnamed.ContactMapper
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import unnamed.ContactsRepository

internal class ChooseContactViewModel(
    private val contactsRepository: ContactsRepository
) : BaseViewModel() {

    private val mutableSearchState: MutableStateFlow<SearchState> = MutableStateFlow(SearchState.Idle)
    val searchState = mutableSearchState.asStateFlow()

    /**
     * A replay of 1 keeps the latest query for the collector started in init.
     */
    private val searchQuery = MutableSharedFlow<String>(1)

    private var searchJob: Job? = null

    init {
        searchContact("")
        // A query must stay unchanged for 300 ms to pass: "a", "ab" and "abc" typed quickly give
        // one search for "abc", and a query equal to the previous one passes through is skipped.
        searchQuery
            .debounce(300L)
            .distinctUntilChanged()
            .onEach { searchContact(it) }
            .launchIn(viewModelScope)
    }

    fun searchContact(query: String) {
        // Each call cancels the previous search, so only the latest query sets the state.
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            val contacts = contactsRepository.searchContacts(query)
            // An empty query with no contacts stays Idle rather than Empty; a query such as "jo"
            // with no matches gives Empty.
            mutableSearchState.value = when {
                query.isEmpty() && contacts.isEmpty() -> SearchState.Idle
                contacts.isEmpty() -> SearchState.Empty
                else -> {
                    SearchState.Results(contacts.map(ContactMapper::map))
                }
            }
        }
    }
}

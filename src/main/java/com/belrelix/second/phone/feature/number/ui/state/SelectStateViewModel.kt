/*
 * Drives the state picker for number selection. On creation it records a state-opened event and
 * asks the interactor to load states. filterList feeds a search query that is debounced by 300 ms
 * and combined with the interactor's state stream. Each state whose name starts with the query,
 * ignoring case, becomes a StateItem that shows its name and code through a formatted string
 * resource. The results are exposed as an eagerly started StateFlow that begins as an empty list.
 */
package com.belrelix.second.phone.feature.number.ui.state

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.belrelix.second.phone.R
import com.belrelix.second.phone.core.ui.base.BaseViewModel
import unnamed.StateArgs
import unnamed.StateItem
import k5.savedStateProperty
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import unnamed.TextRes
import unnamed.NumberEvent
import unnamed.SelectNumberInteractor

internal class SelectStateViewModel(
    private val args: StateArgs,
    savedState: SavedStateHandle,
    private val selectNumberInteractor: SelectNumberInteractor
) : BaseViewModel() {

    val activeIndex = savedStateProperty<String?>(savedState, ACTIVE_INDEX, null)
    val activeIndexFlow = activeIndex.asStateFlow()

    val queryNonEmpty = activeIndex.map { it != null }

    /**
     * This is private, so filterList is the only way to change the search text.
     */
    private val query = MutableStateFlow("")

    val areas = combine(
        selectNumberInteractor.observeStates(),
        query.debounce(300).distinctUntilChanged(),
    ) { states, query ->
        states
            .filter { it.name.startsWith(query, true) }
            .map {
                // Both id and abbreviation carry the state code. The displayed name fills the
                // template with the state name first and the code second.
                StateItem(
                    id = it.code,
                    abbreviation = it.code,
                    name = TextRes.Formatted(
                        id = R.string.number_selection_country_template,
                        args = listOf(it.name, it.code)
                    )
                )
            }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    init {
        analytics.track(NumberEvent.StateOpened)
        viewModelScope.launch {
            selectNumberInteractor.loadStates()
        }
    }

    fun filterList(query: String) {
        this.query.value = query
    }

    companion object {
        private const val ACTIVE_INDEX = "ACTIVE_INDEX"
    }
}

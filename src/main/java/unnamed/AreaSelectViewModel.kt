/*
 * Shows the areas of one country filtered by a search query and, when one is picked, records its
 * code and navigates to the numbers of that area. On creation the repository is asked to prepare
 * the areas for args.isoCountry, and any failure goes to showError. repository.areas() is combined
 * with the query flow, which is debounced by 300 ms and deduplicated, to build a StateListUi. That
 * result is kept eagerly in uiState. The picked code is kept in activeIndex, a saved-state value
 * that ActiveIndexState wraps for the screen.
 */
package unnamed

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.belrelix.second.phone.feature.number.ui.v2.number.NewSelectNumberFragment
import com.belrelix.second.phone.R
import com.belrelix.second.phone.core.ui.model.AlertText
import com.belrelix.second.phone.feature.number.ui.v2.state.NewSelectStateArgs
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class AreaSelectViewModel(
    val args: NewSelectStateArgs,
    savedStateStore: SavedStateHandle,
    val repository: NumbersRepository,
) : BaseViewModel() {

    /**
     * Holds the selected area code. It is null until onStateSelected writes one.
     */
    val activeIndex = savedStateStore.saved<String?>(key = "ACTIVE_INDEX", default = null)
    val activeIndexState = ActiveIndexState(activeIndex)

    val searchQuery = MutableStateFlow("")
    /**
     * combine emits only once both sources have produced a value, so the screen shows the empty
     * initialValue until the area list arrives and the debounced initial "" has passed its 300 ms.
     * Matching is a case-insensitive substring test: the query "ne" keeps "New York" and "Nevada",
     * and an empty query keeps every area. Each item uses the area code as both its id and its
     * code.
     */
    val uiState = repository.areas()
        .combine(searchQuery.debounce(300).distinctUntilChanged()) { rawList, searchQuery ->
            rawList
                .filter { area -> area.name.contains(searchQuery, ignoreCase = true) }
                .map { area ->
                    with(area) {
                        // The label is the country template resource formatted with the name and
                        // the code, in that order.
                        StateItemUi(
                            id = code,
                            code = code,
                            nameWithCode = AlertText.TextResFormatted(
                                R.string.number_selection_country_template,
                                listOf(name, code)
                            )
                        )
                    }
                }
                .let { StateListUi(states = it, searchQuery = searchQuery) }
        }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = StateListUi()
        )

    /** The states of the country that match the search, with the search they match. */
    fun getStates(): StateFlow<StateListUi> = uiState

    /**
     * Changes that come less than 300 ms apart collapse into the last one, and setting the same
     * text again causes no refilter.
     */
    fun onQueryChanged(query: String) {
        searchQuery.value = query
    }

    /** A state leads on to the numbers of its area. */
    fun onStateSelected(code: String) {
        // The tap event is sent before navigation, so it is recorded even if navigation fails.
        analytics.track(CountryRegionEvent.ChooseRegionTap)
        // The code is saved before navigating, so that the choice stays stored after this screen
        // is left.
        activeIndex.value = code
        navigateWithDefaults(
            R.id.newSelectNumberFragment,
            NewSelectNumberFragment.createArguments(
                args.isoCountry, code, args.tariffId, false, args.subscriptionSource, args.subscriptionType
            )
        )
    }

    init {
        analytics.track(CountryRegionEvent.ViewChooseRegion)
        // The call runs in viewModelScope, so it is cancelled with the ViewModel. Only the failure
        // branch of the result is handled here, and the list itself arrives through
        // repository.areas().
        viewModelScope.launch { repository.prepareAreas(args.isoCountry).onFailure { showError(it) } }
    }
}

/** The value saved under [key], [default] until one is set. */
fun <T> SavedStateHandle.saved(key: String, default: T): SavedValue<T> = savedValue(default, key)

/** The selected state's code, read-only for the screen. */
typealias ActiveIndexState = ActiveIndexHolder

/*
 * Backs the country picker for buying numbers. The list comes from the repository's countries
 * joined with a debounced search query. It logs a view event on creation, loads numbers, and keeps
 * the active index in saved state.
 */
package unnamed

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.belrelix.second.phone.R
import com.belrelix.second.phone.core.ui.model.AlertText
import com.belrelix.second.phone.feature.number.ui.country.SelectNumberCountryArgs
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import unnamed.BaseViewModel.Companion.navigateWithDefaults

class SelectNumberCountryViewModel(
    internal val args: SelectNumberCountryArgs,
    savedStateStore: SavedStateHandle,
    internal val repository: NumbersRepository,
) : BaseViewModel() {

    init {
        // The event's source mirrors args.source. The when covers both ONBOARDING and APP, so each
        // source maps to exactly one event source.
        analytics().track(
            CountryRegionEvent.ViewChooseCountry(
                source = when (args.source) {
                    NumberCountrySource.ONBOARDING -> CountryRegionEvent.ViewChooseCountry.Source.ONBOARDING
                    NumberCountrySource.APP -> CountryRegionEvent.ViewChooseCountry.Source.APP
                },
            ),
        )
    }

    /**
     * Stored in the saved-state handle under ACTIVE_INDEX and starts as null. Search activity is
     * read from it.
     */
    internal val activeIndex = SavedValue<String?>(savedStateStore, "ACTIVE_INDEX", null)
    private val activeIndexState = ActiveIndexHolder(activeIndex)

    private val searchQuery = MutableStateFlow("")
    private val isOnboarding = args.source == NumberCountrySource.ONBOARDING
    private val onboardingState = SingleValueFlow(isOnboarding)

    /**
     * Typing "ge" and then "ger" within 300 ms emits once, for "ger". A repeated equal query is
     * dropped. Eagerly sharing starts at once from an empty list.
     */
    @OptIn(FlowPreview::class)
    internal val uiItems: StateFlow<List<CountryListItem.ContactUi>> = combine(
        repository.countries(),
        searchQuery.debounce(300L).distinctUntilChanged(),
    ) { countries, query -> buildUiItems(countries, query) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /**
     * Emits true whenever the active index holds a value, and false when it is null.
     */
    private val searchActiveFlow = SearchActiveFlow(activeIndex)

    init {
        // This init runs after uiItems is built, because property initializers and init blocks run
        // in order.
        viewModelScope.launch(block = PrepareCountriesContinuation(this))
    }

    /**
     * Outside onboarding, going back does nothing here.
     */
    override fun goBack() {
        if (isOnboarding) {
            navigateBack()
        }
    }

    private fun buildUiItems(
        countries: List<CountryItem>,
        query: String
    ): List<CountryListItem.ContactUi> {
        // Partition keeps the source order within each group. With [A, B*, C, D*], where * is
        // popular, an empty query gives B, D, A, C.
        val (popularItems, otherItems) = countries.partition {
            it.isPopular
        }
        // With no query the best sellers come first. A query gives a flat, case-insensitive name match.
        return if (query.isEmpty()) {
            (popularItems + otherItems).map(CountryItem::toContactUi)
        } else {
            // The match ignores case, so "ger" finds both "Germany" and "Algeria". The
            // popular-first order is not applied to these results.
            countries.filter { it.name.contains(query, true) }
                .map(CountryItem::toContactUi)
        }
    }

    /** The list's data: the countries numbers can be bought in. */
    suspend fun setupData() {
        repository.loadNumbers()
    }

    fun onBack() = goBack()

    /** A failed load of the countries is shown. */
    fun handleError(error: Throwable) = showError(error)

    fun onQueryChanged(query: String) {
        // The new value reaches uiItems only after 300 ms with no further change.
        searchQuery.value = query
    }

    /** On to the states of the picked country, or straight to its numbers. */
    fun onContinue() {
        viewModelScope.launch { CountryContinueContinuation(this@SelectNumberCountryViewModel).invoke() }
    }

    internal fun navigateTo(actionId: Int, data: android.os.Bundle) = navigateWithDefaults(actionId, data)

    private class SearchActiveFlow(
        private val activeIndex: SavedValue<String?>,
    ) : Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            // Each saved value is mapped to whether it is non-null.
            activeIndex.collect {
                collector.emit(it != null)
            }
        }
    }
}

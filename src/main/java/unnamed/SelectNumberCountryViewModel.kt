package unnamed

import androidx.lifecycle.viewModelScope
import com.belrelix.second.phone.R
import com.belrelix.second.phone.core.ui.model.AlertText
import com.belrelix.second.phone.feature.number.ui.country.SelectNumberCountryArgs
import kotlinx.coroutines.launch

class SelectNumberCountryViewModel(
    internal val args: SelectNumberCountryArgs,
    savedStateStore: SavedStateStore,
    internal val repository: NumbersRepository,
) : BaseViewModel() {

    /**
     * Tracked once per view model instance, tagged with where number selection started.
     */
    init {
        analytics().track(
            AnalyticsEvent.ViewChooseCountry(
                source = when (args.source) {
                    NumberSelectionSource.ONBOARDING -> AnalyticsEvent.ViewChooseCountry.Source.ONBOARDING
                    NumberSelectionSource.APP -> AnalyticsEvent.ViewChooseCountry.Source.APP
                },
            ),
        )
    }

    /**
     * Null means no item is active, which SearchActiveFlow reports as false.
     */
    internal val activeIndex = savedStateStore.savedValue<String?>(null, "ACTIVE_INDEX")
    private val activeIndexState = ActiveIndexHolder(activeIndex)

    private val searchQuery = MutableFlowFactory.create("")
    private val isOnboarding = args.source == NumberSelectionSource.ONBOARDING
    private val onboardingState = ValueFlow2(isOnboarding)

    /**
     * Items are rebuilt only after typing pauses for 300 ms and the query actually changed.
     * Eagerly starts collecting at once, showing an empty list until the first result.
     */
    private val uiItems = FlowKt2.stateIn(
        CombinedFlow(
            flow = repository.getCountries(),
            flow2 = FlowKt2.distinctUntilChanged(FlowKt2.debounce(searchQuery, 300L)),
        ) { countries, query -> buildUiItems(countries, query) },
        viewModelScope,
        SharingStrategy.Eagerly,
        emptyList(),
    )

    private val searchActiveFlow = SearchActiveFlow(activeIndex)

    /**
     * Runs after the fields above exist, because init blocks and property initialisers run in
     * declaration order.
     */
    init {
        viewModelScope.launch {
            prepareCountries()
        }
    }

    /**
     * Back is handled only during onboarding; elsewhere this does nothing.
     */
    override fun goBack() {
        if (isOnboarding) {
            navigateBack()
        }
    }

    private fun buildUiItems(
        countries: List<CountryModel>,
        query: String
    ): List<Any> {
        val (popularItems, otherItems) = countries.partition {
            it.isBestseller
        }
        // Headers appear only with no query and both groups non-empty. For example, 3 bestsellers
        // and 10 others give 15 items. A query gives a flat, case-insensitive name match.
        return if (query.isEmpty() && popularItems.isNotEmpty() && otherItems.isNotEmpty()) {
            listOf(
                CountryListItem.Header(AlertText.TextRes(R.string.number_selection_country_bestseller_title)),
            ) + popularItems.map(CountryModel::toContactUi) + listOf(
                CountryListItem.Header(AlertText.TextRes(R.string.number_selection_country_other_title)),
            ) + otherItems.map(CountryModel::toContactUi)
        } else {
            countries.filter { it.name.contains(query, true) }
                .map(CountryModel::toContactUi)
        }
    }

    private class SearchActiveFlow(
        private val activeIndex: SavedValue<String?>,
    ) : Flow2<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            activeIndex.collect {
                collector.emit(it != null)
            }
        }
    }
}

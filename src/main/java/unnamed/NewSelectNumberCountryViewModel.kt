/*
 * Backs the country-picking screen: it tracks the screen view at creation, starts loading numbers,
 * and exposes a list built from the repository's countries and a debounced search query. Picking a
 * country records its ISO and reads the current country list once. It then navigates to state
 * selection when the country supports areas, and otherwise straight to number selection with no
 * state. Back navigation happens only when the screen was opened from onboarding.
 */
package unnamed

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.core.os.bundleOf
import com.belrelix.second.phone.feature.number.ui.v2.number.NewSelectNumberFragment
import com.belrelix.second.phone.feature.number.ui.v2.state.NewSelectStateArgs
import kotlinx.coroutines.flow.first
import com.belrelix.second.phone.R
import com.belrelix.second.phone.feature.number.ui.v2.country.NewSelectNumberCountryArgs
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class NewSelectNumberCountryViewModel(
    private val args: NewSelectNumberCountryArgs,
    savedStateHandle: SavedStateHandle,
    private val countryDataSource: NumbersRepository,
    private val accountSettings: RemoteConfigRepository
) : BaseViewModel() {

    /**
     * Runs before the properties below are initialised, because init blocks and property
     * initialisers run in declaration order, so only constructor values such as args are usable
     * here.
     */
    init {
        analyticsTracker().track(
            CountryRegionEvent.ViewChooseCountry(
                source = when (args.source) {
                    NumberSelectSource.ONBOARDING -> CountryRegionEvent.ViewChooseCountry.Source.ONBOARDING
                    NumberSelectSource.APP -> CountryRegionEvent.ViewChooseCountry.Source.APP
                }
            )
        )
    }

    /**
     * Holds the ISO of the last selected country through savedStateHandle under the ACTIVE_INDEX
     * key, with null as the default.
     */
    private val activeIndex: MutableStateFlow<String?> = savedStateHandle.savedValue(null, "ACTIVE_INDEX")
    private val searchQuery = MutableStateFlow("")

    private val isOnboarding = args.source == NumberSelectSource.ONBOARDING
    private val onboardingFlag = SingleValueFlow(isOnboarding)
    /**
     * Recomputes on every new country list or settled query. For example, typing "g", "ge", "ger"
     * within 300 ms rebuilds once, for "ger", and retyping the same query is dropped. Collection
     * starts at once and holds an empty list until the first combination.
     */
    private val uiItems: StateFlow<List<CountryListItem>> = combine(
        countryDataSource.countries(),
        searchQuery.debounce(300).distinctUntilChanged(),
        ::buildUiItems
    ).stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    init {
        // By this point uiItems is already collecting. A failed load only shows an error, and the
        // list keeps whatever the repository emits.
        viewModelScope.launch { loadInitialData(args) }
    }

    /**
     * Read once at construction, so a later change in remote settings does not update it.
     */
    val has2fa = accountSettings.onboarding2faVariant() == Onboarding2faVariant.WITH_2FA


    /** The rows of the country list: the countries matching the search, in sections when it is empty. */
    val countries: StateFlow<List<CountryListItem>> get() = uiItems

    /** Loads the countries; a failure is shown as an error. */
    private suspend fun loadInitialData(args: NewSelectNumberCountryArgs) {
        countryDataSource.loadNumbers().onFailure { showError(it) }
    }

    fun exitBtnClick() = goBack()

    /**
     * A country with areas goes on to its state selection, any other straight to its numbers.
     */
    fun countrySelected(iso: String) {
        analyticsTracker().track(CountryRegionEvent.ChooseCountryTap)
        activeIndex.value = iso
        viewModelScope.launch {
            // If no country has this ISO, nothing navigates, although the tap was already tracked
            // and activeIndex already set.
            val country = countryDataSource.countries().first().find { it.iso == iso } ?: return@launch
            if (country.isAreasSupported) {
                navigateWithDefaults(
                    R.id.newSelectStateFragment,
                    bundleOf("ARGS" to NewSelectStateArgs(iso, args.tariffId, args.subscriptionSource, args.subscriptionType))
                )
            } else {
                navigateWithDefaults(
                    R.id.newSelectNumberFragment,
                    NewSelectNumberFragment.createArguments(
                        iso, null, args.tariffId, args.forVerification, args.subscriptionSource, args.subscriptionType
                    )
                )
            }
        }
    }

    /**
     * Opened from the app, goBack does nothing here, and so does exitBtnClick, which delegates to
     * it.
     */
    override fun goBack() {
        if (isOnboarding) navigateBack()
    }

    private fun buildUiItems(items: List<CountryItem>, query: String): List<CountryListItem> {
        val (bestSeller, others) = items.partition { it.isPopular }

        // Sections appear only with an empty query and both groups non-empty. For example, 2
        // popular and 5 other countries give a header, 2 rows, a header and 5 rows, 9 items in
        // all.
        return if (query.isEmpty() && bestSeller.isNotEmpty() && others.isNotEmpty()) {
            mutableListOf<CountryListItem>().apply {
                add(CountryListItem.Header(R.string.number_selection_country_bestseller_title.textRes()))
                addAll(bestSeller.map { it.toContactItem() })
                add(CountryListItem.Header(R.string.number_selection_country_other_title.textRes()))
                addAll(others.map { it.toContactItem() })
            }
        } else {
            // An empty query matches every name, so a list with no popular or no other countries
            // shows flat. The query "ger" keeps names containing it in any case, in the original
            // order, with no headers.
            items.filter { it.name.contains(query, ignoreCase = true) }
                .map { it.toContactItem() }
        }
    }
}

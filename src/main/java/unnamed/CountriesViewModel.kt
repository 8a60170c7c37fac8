/*
 * Backs a country picker. It loads countries once and filters them by a debounced search into
 * display rows. It exposes loading, empty-state and description text as state flows. The starting
 * region comes from the args or the active tariff and is kept in the saved state handle. On
 * continue, the chosen code is matched to a loaded country and sent to the repository if it is a
 * tariff interactor, otherwise to the result repository, and then the screen navigates back.
 */
package unnamed

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import extensions.savedState
import com.belrelix.second.phone.R
import com.belrelix.second.phone.core.ui.model.AlertText
import com.belrelix.second.phone.feature.country.ui.CountriesArgs
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class CountriesViewModel(
    savedStateHandle: SavedStateHandle,
    private val args: CountriesArgs,
    private val countriesRepository: CountriesRepository,
    private val selectCountryResults: SelectCountryResultRepository,
) : BaseViewModel() {

    private val _searchQuery = MutableStateFlow("")
    private val _countries = MutableStateFlow<List<Country>>(emptyList())

    /**
     * Kept in the saved state handle under ACTIVE_INDEX, so the starting region survives
     * recreation.
     */
    private val _activeIndex: MutableStateFlow<String?> = savedStateHandle.savedState(ACTIVE_INDEX, null)
    val activeIndex = ActiveIndexHolder(_activeIndex)

    /**
     * The query must be quiet for 400 ms before it is used, and repeated identical values are
     * dropped. The empty query emitted on start lets combine show the full list before the user
     * types.
     */
    @OptIn(FlowPreview::class)
    private val searchQuery = _searchQuery.debounce(400).distinctUntilChanged().onStart { emit("") }
    /**
     * A country matches if its name contains the query (ignoring case), or its numeric code
     * contains it, or "+code" contains it. For example, "+44" matches code 44 only through the
     * third check.
     */
    private val filteredCountries = _countries.combine(searchQuery) { countries, query ->
        countries
            .filter { country ->
                country.name.contains(query, ignoreCase = true)
                        || country.countryCode.toString().contains(query)
                        || "+${country.countryCode}".contains(query)
            }
            .map { country ->
                CountryUi(
                    id = country.region.code,
                    image = ImageUiMapper.flagImage(country.region.code),
                    isSelected = false,
                    name = AlertText.TextResFormatted(
                        R.string.tariffs_select_country_country_template, listOf(
                            country.name,
                            country.countryCode.toString()
                        )
                    )
                )
            }
    }
    val countries = filteredCountries
        .stateIn(viewModelScope, SharingStarted.Lazily, emptyList())

    private val _isLoading = MutableStateFlow(false)
    val isLoading = _isLoading.asStateFlow()

    /**
     * True only when the filtered list is empty and no load is running, so a search with no hits
     * shows the label but a load in progress does not.
     */
    val isEmptyLabelsVisible = countries
        .combine(_isLoading) { labels, isLoading -> labels.isEmpty() && !isLoading }
        .stateIn(viewModelScope, SharingStarted.Lazily, false)

    /**
     * TariffFrom gets the "from" text, and TariffTo and SelectCode share the "to" text. The flow
     * starts eagerly, so the value is ready before the UI collects it.
     */
    val descriptionText = flow {
        val description = when (args) {
            is CountriesArgs.TariffFrom -> AlertText.TextRes(R.string.tariffs_select_country_description_from)
            is CountriesArgs.TariffTo,
            is CountriesArgs.SelectCode -> AlertText.TextRes(R.string.tariffs_select_country_description_to)
        }
        emit(description)
    }
        .stateIn(viewModelScope, SharingStarted.Eagerly, AlertText.Empty)

    init {
        viewModelScope.launch {
            _isLoading.value = true

            countriesRepository
                .getCountries()
                .onSuccess { countries ->
                    _isLoading.value = false
                    _countries.value = countries
                }
                .onFailure { error ->
                    _isLoading.value = false
                    showError(error)
                }
        }

        viewModelScope.launch {
            // A SelectCode argument's default country wins; otherwise the active tariff is
            // fetched. The value is stored uppercased, and null leaves no starting region.
            val activeTariff = (args as? CountriesArgs.SelectCode)?.defaultCountry ?: countriesRepository.getActiveTariff()
            _activeIndex.emit(activeTariff?.uppercase())
        }
    }

    /** The country the user picked on the list (its ISO code), or null before any pick. */
    val selectedCountry = MutableStateFlow<String?>(null)

    fun onQueryChanged(query: String) {
        _searchQuery.value = query
    }

    /** Continue: the picked country (else the one the list started at) goes back to the screen that asked. */
    fun onContinue() {
        // The user's pick comes before the starting region. If both are null, or the countries
        // have not loaded, no country matches and the screen only navigates back.
        val region = selectedCountry.value ?: activeIndex.value
        val country = _countries.value.firstOrNull { it.region.code.equals(region, ignoreCase = true) }
        // The tariff path needs a suspend call, so it runs in a coroutine. It returns early so the
        // result repository is not told.
        val tariffCountries = countriesRepository as? TariffFromCountryInteractor
        if (tariffCountries != null) {
            // A tariff picker's country becomes the route's country on its side.
            viewModelScope.launch {
                if (country != null) tariffCountries.selectCountry(country.region.code)
                navigateBack()
            }
            return
        }
        // The result repository gets the numeric dial code, not the region code.
        if (country != null) selectCountryResults.onCountrySelected(country.countryCode)
        navigateBack()
    }

    companion object {
        private const val ACTIVE_INDEX = "ACTIVE_INDEX"
    }
}

package unnamed

import androidx.lifecycle.viewModelScope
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
    savedStateHandle: qj6,
    private val args: CountriesArgs,
    private val countriesRepository: CountriesRepository
) : BaseViewModel() {

    private val _searchQuery = MutableStateFlow("")
    private val _countries = MutableStateFlow<List<Country>>(emptyList())

    /**
     * Stored under ACTIVE_INDEX; holds the uppercased value from getActiveTariff, or null.
     */
    private val _activeIndex: MutableStateFlow<String?> = savedStateHandle.b(null, ACTIVE_INDEX)
    val activeIndex = ActiveIndexHolder(_activeIndex)

    /**
     * Waits 400 ms after the last change and drops repeats; onStart emits "" at once so the
     * unfiltered list appears without that wait.
     */
    @OptIn(FlowPreview::class)
    private val searchQuery = _searchQuery.debounce(400).distinctUntilChanged().onStart { emit("") }
    /**
     * Matches the name case-insensitively, or the code with or without a plus: "+44" matches code
     * 44, "4" matches 44 and 49, and "" matches all.
     */
    private val filteredCountries = _countries.combine(searchQuery) { countries, query ->
        countries
            .filter { country ->
                country.name.contains(query, ignoreCase = true)
                        || country.countryCode.toString().contains(query)
                        || "+${country.countryCode}".contains(query)
            }
            .map { country ->
                CountryItem(
                    regionCode = country.region.code,
                    icon = ImageUiMapper.flagImage(country.region.code),
                    nameFormatted = AlertText.TextResFormatted(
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
     * True only when not loading and the filtered list is empty, so a search with no match also
     * shows it.
     */
    val isEmptyLabelsVisible = countries
        .combine(_isLoading) { labels, isLoading -> labels.isEmpty() && !isLoading }
        .stateIn(viewModelScope, SharingStarted.Lazily, false)

    /**
     * Eagerly starts at construction, replacing AlertText.Empty with the text chosen from args.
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
            // The flag is cleared on both success and failure, so after an error the empty label
            // can show.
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

        // Runs apart from the list load; a null tariff sets the active index to null.
        viewModelScope.launch {
            val activeTariff = countriesRepository.getActiveTariff()
            _activeIndex.emit(activeTariff?.uppercase())
        }
    }

    companion object {
        private const val ACTIVE_INDEX = "ACTIVE_INDEX"
    }
}

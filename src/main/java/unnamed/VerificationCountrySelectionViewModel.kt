/*
 * Loads the countries once at creation and merges them with the selected country id into the list
 * of country rows. The combined list starts empty and gets a new value whenever either source
 * changes.
 */
package unnamed

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class VerificationCountrySelectionViewModel(
    dependencyKey: SavedStateHandle,
    private val countryRepository: PhoneNumberMetadataSource,
    internal val sourceFactory: CountrySourceFactory,
) : BaseViewModel() {

    private val countryItems = MutableStateFlow<List<PhoneNumberCountryInfo>>(emptyList())
    /**
     * Eager sharing starts collecting at once, so the list fills even before the screen observes
     * it.
     */
    val uiItemsFlow: StateFlow<List<CountryUi>> = combine(
        countryItems,
        sourceFactory.create(),
        this::buildUiItems,
    ).stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        emptyList(),
    )

    init {
        viewModelScope.launch {
            // On failure nothing is emitted and the list stays empty.
            countryRepository.fetchItems().onSuccess { countries ->
                countryItems.emit(countries)
            }
        }
    }

    /**
     * Marks a row as selected when its country id equals the selected id, so a null id selects
     * nothing; for example, with a selected id matching the second country, only that row has
     * isSelected true.
     */
    private fun buildUiItems(countries: List<PhoneNumberCountryInfo>, selectedCountryId: String?): List<CountryUi> = countries
        .map {
            CountryUi(
                id = it.region.countryId,
                image = FlagImages.flagImagePath(it.region.countryId),
                name = textFrom(it.countryName),
                isSelected = it.region.countryId == selectedCountryId,
            )
        }
}

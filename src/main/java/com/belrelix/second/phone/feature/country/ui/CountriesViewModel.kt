/*
 * Backs a country picker. It loads the country list once through the interactor and filters it by
 * a debounced search query. The matches are exposed as display items, along with loading,
 * empty-state, description and preselected-code state. The countries and query flows feed
 * filteredCountries through combine, and filteredCountries then combines with loading to decide
 * the empty label. All derived flows are started in viewModelScope, so they live as long as the
 * view model.
 */
package com.belrelix.second.phone.feature.country.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.belrelix.second.phone.R
import com.belrelix.second.phone.core.ui.base.BaseViewModel
import unnamed.CountryArgs
import unnamed.CountryItem
import unnamed.SelectCountryInteractor
import unnamed.Country
import com.belrelix.second.phone.core.ui.model.UiText
import unnamed.SavedStateFlow
import utils.flagFor
import utils.savedStateFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class CountriesViewModel(
    savedState: SavedStateHandle,
    private val args: CountryArgs,
    private val selectCountryInteractor: SelectCountryInteractor,
) : BaseViewModel() {

    private val countries: MutableStateFlow<List<Country>> = MutableStateFlow(emptyList())
    private val query = MutableStateFlow("")

    /**
     * Kept in savedState under the key "ACTIVE_INDEX". It stays null until the second init
     * coroutine stores the interactor's country code.
     */
    private val activeIndex: SavedStateFlow<String?> = savedState.savedStateFlow(
        "ACTIVE_INDEX",
        null,
    )

    private val loading = MutableStateFlow(false)

    // Starts with an empty query so the full list is shown without waiting for the debounce.
    private fun searchQuery(): Flow<String> = flow {
        emit(value = "")
        // Only a query left unchanged for 400 ms passes through, and an immediate repeat of the
        // same text is dropped.
        emitAll(flow = query.debounce(timeoutMillis = 400L).distinctUntilChanged())
    }

    val activeIndexFlow = activeIndex.asStateFlow()
    val isLoading = loading.asStateFlow()
    val filteredCountries: StateFlow<List<CountryItem>> = countries
        .combine(flow = searchQuery()) { countries, query ->
            countries.filter { country ->
                val nameRule = country.name.contains(other = query, ignoreCase = true)
                // With dialCode 44, the query "44" matches through this rule, while "+44" matches
                // only through formattedRule. An empty query matches every country, because
                // contains("") is true.
                val codeRule = country.dialCode.toString().contains(other = query)
                val formattedRule = "+${country.dialCode}".contains(other = query)
                nameRule || codeRule || formattedRule
            }.map { country ->
                CountryItem(
                    country.iso.value,
                    flagFor(country.iso.value),
                    UiText.FormattedResource(
                        R.string.tariffs_select_country_country_template,
                        listOf(country.name, country.dialCode.toString()),
                    ),
                )
            }
        }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = emptyList(),
        )

    /**
     * Stays false while loading, so an empty list before the first result does not show the label.
     * After a failed load, the list stays empty and loading is false, so the label appears.
     */
    val isEmptyLabelsVisible = filteredCountries.combine(flow = loading) { countries, isLoading ->
        return@combine countries.isEmpty() && !isLoading
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = false,
    )


    val descriptionText = flow {
        // Other reuses the same description resource as To.
        val text: UiText = when (args) {
            is CountryArgs.From -> UiText.Resource(R.string.tariffs_select_country_description_from)
            is CountryArgs.To -> UiText.Resource(R.string.tariffs_select_country_description_to)
            is CountryArgs.Other -> UiText.Resource(R.string.tariffs_select_country_description_to)
        }
        emit(text)
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Lazily,
        initialValue = UiText.Empty,
    )


    init {
        // Loading is cleared on both outcomes. On failure, countries keeps its empty initial value
        // and showError receives the throwable.
        viewModelScope.launch {
            loading.emit(true)
            selectCountryInteractor.getCountries().fold(
                onSuccess = {
                    loading.emit(false)
                    countries.emit(it)
                },
                onFailure = {
                    loading.emit(false)
                    showError(it)
                },
            )

        }

        viewModelScope.launch {
            // Runs in its own coroutine, independent of the list load. A null code stays null, and
            // a non-null code is stored uppercased.
            activeIndex.emit(selectCountryInteractor.getCountryCode()?.uppercase())
        }
    }
}

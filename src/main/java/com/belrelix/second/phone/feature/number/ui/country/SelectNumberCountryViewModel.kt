/*
 * Drives the country picker for number selection. On creation it records an opened event tagged
 * with the source taken from args.type, then asks the interactor to load countries. The
 * interactor's country stream is combined with a debounced search query into UI items, as
 * bestseller and other sections or as a flat filtered list. The result is exposed as a StateFlow
 * that starts collecting at once and begins empty.
 */
package com.belrelix.second.phone.feature.number.ui.country

import unnamed.CountryArgs
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.belrelix.second.phone.R
import com.belrelix.second.phone.core.ui.base.BaseViewModel
import k5.savedStateProperty
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import unnamed.TextRes
import unnamed.SelectNumberType
import unnamed.CountryItem
import unnamed.NumberEvent
import unnamed.SelectNumberInteractor

internal class SelectNumberCountryViewModel(
    private val args: CountryArgs,
    savedState: SavedStateHandle,
    private val selectNumberInteractor: SelectNumberInteractor
) : BaseViewModel() {

    init {
        // Runs once during construction, before the properties below are set up. The when over
        // args.type has no else branch, so a new SelectNumberType value needs a Source mapping
        // here before this compiles.
        analytics.track(
            NumberEvent.Opened(
                when (args.type) {
                    SelectNumberType.APP -> NumberEvent.Opened.Source.APP
                    SelectNumberType.ONBOARDING -> NumberEvent.Opened.Source.ONBOARDING
                }
            )
        )
    }

    val activeIndex = savedStateProperty<String?>(savedState, ACTIVE_INDEX, null)
    val activeIndexFlow = activeIndex.asStateFlow()

    val query = MutableStateFlow("")

    val isOnboarding = args.type == SelectNumberType.ONBOARDING
    val onboardingFlow = flowOf(isOnboarding)

    val queryNonEmpty = activeIndex.map { it != null }

    val countries = combine(
        selectNumberInteractor.observeCountries(),
        query.debounce(300).distinctUntilChanged(),
        this::buildUiItems
    ).stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    init {
        viewModelScope.launch {
            selectNumberInteractor.loadCountries()
        }
    }

    /**
     * Back is handled only during onboarding; for the app source this override does nothing.
     */
    override fun onBackPressed() {
        if (isOnboarding) {
            navigateBack()
        }
    }

    private fun buildUiItems(countries: List<CountryItem>, query: String): List<CountryListItem> {
        // Sections are shown only without a search query and when both groups have entries
        when {
            query.isEmpty() &&
                countries.any { it.isBestseller } &&
                countries.any { !it.isBestseller } -> {
                return buildList {
                    add(
                        CountryListItem.Header(TextRes.Resource(R.string.number_selection_country_bestseller_title))
                    )
                    addAll(countries.filter { it.isBestseller }.map { it.toCountryItem() })
                    add(CountryListItem.Header(TextRes.Resource(R.string.number_selection_country_other_title)))
                    addAll(countries.filter { !it.isBestseller }.map { it.toCountryItem() })
                }
            }
            else -> {
                // Matching ignores case, so the query "ge" keeps both "Germany" and "georgia". An
                // empty query where every country is a bestseller also lands here and keeps all
                // countries, with no headers.
                return countries
                    .filter { it.name.startsWith(query, true) }
                    .map { it.toCountryItem() }
            }
        }
    }

    companion object {
        private const val ACTIVE_INDEX = "ACTIVE_INDEX"
    }
}

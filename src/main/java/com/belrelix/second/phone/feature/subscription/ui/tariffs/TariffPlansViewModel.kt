/*
 * View model for the tariff screen, which shows rates for a route between two selected countries.
 * Init starts a tariff refresh and a product load, fills the description, and subscribes to
 * tariffsInteractor.selections() three separate times. The first subscription turns each non-null
 * pair into call, SMS and MMS rate strings. The other two copy each end of the route into its own
 * navigation factory, so the pickers opened by getFromResources and getToResources see the current
 * country. selectionFlow is a fourth, independent mapping of the same pairs into flags and names.
 */
package com.belrelix.second.phone.feature.subscription.ui.tariffs

import androidx.lifecycle.viewModelScope
import com.belrelix.second.phone.R
import com.belrelix.second.phone.core.ui.base.BaseViewModel
import unnamed.TariffsInteractor
import unnamed.BillingProductsRepository
import unnamed.TariffsRepository
import com.belrelix.second.phone.core.ui.model.asUiText
import utils.flagOf
import utils.formatResource
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import com.belrelix.second.phone.core.ui.model.UiText
import unnamed.TariffsNavigationFactory
import unnamed.UsageDirection
import unnamed.UsageItem
import unnamed.UsageType
import unnamed.TariffCountryItem as CountryItem
import unnamed.amount
import unnamed.getService
import unnamed.usage
import unnamed.TariffSelection
import unnamed.UsageState
import unnamed.ScreenEvents

class TariffPlansViewModel(
    private val tariffsRepository: TariffsRepository,
    private val tariffsInteractor: TariffsInteractor,
    private val tariffsFromNavigationFactory: TariffsNavigationFactory,
    private val tariffsToNavigationFactory: TariffsNavigationFactory,
    private val billingProductsRepository: BillingProductsRepository
) : BaseViewModel() {

    /**
     * Starts empty until init formats the description resource.
     */
    private val descriptionFlow = MutableStateFlow<UiText>(UiText.Empty)
    val descriptionState = descriptionFlow.asStateFlow()

    /**
     * Null selections are dropped. Each end of the pair becomes a flag from its code and a name as
     * UiText.
     */
    val selectionFlow = tariffsInteractor.selections()
        .filterNotNull()
        .map { (from, to) ->
            TariffSelection(
                from = CountryItem(flag = flagOf(from.code), country = from.name.asUiText()),
                to = CountryItem(flag = flagOf(to.code), country = to.name.asUiText())
            )
        }

    /**
     * Holds the default UsageState until the first selection's usage arrives.
     */
    val usageState = MutableStateFlow(UsageState())
    val usage = usageState.asStateFlow()

    init {
        viewModelScope.launch {
            // Only a failed refresh is acted on, by showing its error.
            val refreshError = tariffsInteractor.refresh().exceptionOrNull()
            refreshError?.let(::showError)
        }
        billingProductsRepository.loadProducts()
        descriptionFlow.value = formatResource(R.string.tariffs_description, "0.02$")
        tariffsInteractor.selections()
            .filterNotNull()
            .onEach { (from, to) ->
                val usageResult = tariffsRepository.usage(country = from.code, codeTo = to.code)
                // The rates are replaced whole for each selection, so no field keeps a value from
                // an earlier route.
                if (usageResult.isSuccess) {
                    val usageList = usageResult.getOrThrow()
                    usageState.value = UsageState(
                        inbound = formatUsage(usageList, UsageType.CALL, UsageDirection.INCOMING).asUiText(),
                        outbound = formatUsage(usageList, UsageType.CALL, UsageDirection.OUTGOING).asUiText(),
                        smsOutbound = formatUsage(usageList, UsageType.SMS, UsageDirection.OUTGOING).asUiText(),
                        mmsOutbound = formatUsage(usageList, UsageType.MMS, UsageDirection.OUTGOING).asUiText()
                    )
                } else {
                    // Resets to defaults on failure so the previous route's rates are not shown
                    // for the new one. The non-null assertion holds because a failed Result always
                    // carries an exception.
                    usageState.value = UsageState()
                    showError(usageResult.exceptionOrNull()!!)
                }
            }
            .launchIn(viewModelScope)
        getService().send(ScreenEvents.TariffPlansOpened)
        // Unlike the usage flow, nulls pass through here and are written to the factory.
        // distinctUntilChanged updates the factory only when this end actually changes, so
        // swapping the route updates both.
        tariffsInteractor.selections()
            .map { it?.first }
            .distinctUntilChanged()
            .onEach { tariffsFromNavigationFactory.selectedCountry = it }
            .launchIn(viewModelScope)
        tariffsInteractor.selections()
            .map { it?.second }
            .distinctUntilChanged()
            .onEach { tariffsToNavigationFactory.selectedCountry = it }
            .launchIn(viewModelScope)
    }

    fun onBackAction() {
        navigateBack()
    }

    /** Turns the route the other way round. */
    fun revertResources() {
        tariffsInteractor.swap()
    }

    /** Opens the picker of the country the route starts in. */
    fun getFromResources() {
        navigate(tariffsFromNavigationFactory.create())
    }

    /** Opens the picker of the country the route goes to. */
    fun getToResources() {
        navigate(tariffsToNavigationFactory.create())
    }

    companion object {
        /**
         * Amount of the first item with the given type whose direction matches (or is BOTH), or "-" if none.
         */
        fun formatUsage(
            usageList: List<UsageItem>,
            usageType: UsageType,
            direction: UsageDirection
        ): String {
            // find takes the first match, so list order decides ties. For example, with [SMS
            // OUTGOING 5, CALL BOTH 3], asking for CALL INCOMING skips the SMS item and returns
            // "3", while MMS OUTGOING returns "-".
            return usageList.find {
                it.type == usageType &&
                        (it.direction == direction || it.direction == UsageDirection.BOTH)
            }?.amount?.toString() ?: "-"
        }
    }
}

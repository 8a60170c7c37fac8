package unnamed

import androidx.core.os.bundleOf
import com.belrelix.second.phone.R
import com.belrelix.second.phone.core.ui.model.ImageUi
import com.belrelix.second.phone.core.ui.model.UiText
import com.belrelix.second.phone.feature.country.ui.CountriesArgs
import com.belrelix.second.phone.feature.subscription.data.model.TariffCountry
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import java.util.Locale

/** What a tariff price is charged for, as the tariffs screen lists it. */
typealias UsageType = TariffType

/** Which way a tariff price applies, as the tariffs screen lists it. */
typealias UsageDirection = TariffDirection

/** One price of the route the tariffs screen shows. */
typealias UsageItem = TariffPrice

/** The credits the price costs. */
val TariffPrice.amount: Int get() = credits

/** The server's tariffs (TariffRepository): the prices of a route. */
typealias TariffsRepository = SyncRepository

/** The prices from the country [country] to the country [codeTo]. */
suspend fun SyncRepository.usage(country: String, codeTo: String): Result<List<UsageItem>> = register(country, codeTo)

/** The analytics events of the tariffs screen. */
object ScreenEvents {
    val TariffPlansOpened: TariffsEvent = TariffsEvent.ViewTariffs
}

/** A country of the tariffs screen: its flag and its name. */
data class TariffCountryItem(val flag: ImageUi, val country: UiText)

/** The route the tariffs screen shows: from one country to another. */
data class TariffSelection(val from: TariffCountryItem, val to: TariffCountryItem)

/** The credits a route costs, one text each ("-" when the server gives no price). */
data class UsageState(
    val inbound: UiText = UiText.Empty,
    val outbound: UiText = UiText.Empty,
    val smsOutbound: UiText = UiText.Empty,
    val mmsOutbound: UiText = UiText.Empty,
)

/**
 * The route of the tariffs screen: the countries with tariffs (the server's supported ones, named
 * by TariffCountrySource) and the pair from / to chosen. Until one is chosen the route starts at
 * the selected number's country (the device's while none is selected), to the same country.
 */
class TariffsInteractor(
    private val repository: SyncRepository,
    private val countrySource: TariffCountrySource,
    private val numbers: NumberRepository,
) {
    private val selection = MutableStateFlow<Pair<TariffCountry, TariffCountry>?>(null)

    /** The countries with tariffs, as last loaded. */
    private var countries: List<TariffCountry> = emptyList()

    /** The route chosen, null until the countries are loaded. */
    fun selections(): StateFlow<Pair<TariffCountry, TariffCountry>?> = selection.asStateFlow()

    /** Loads the countries with tariffs. */
    suspend fun refresh(): Result<List<TariffCountry>> = repository.refresh(true).map { codes ->
        val supported = codes.map { it.lowercase(Locale.ROOT) }.toSet()
        countrySource.loadCountries().filter { it.code.lowercase(Locale.ROOT) in supported }
    }.onSuccess { countries ->
        this.countries = countries
        if (selection.value == null) {
            val home = numbers.observeSelected().first()?.country ?: Locale.getDefault().country
            val start = countries.firstOrNull { it.code.equals(home, ignoreCase = true) } ?: countries.firstOrNull()
            if (start != null) {
                selection.value = start to start
            }
        }
    }

    /** The route from the country [fromCode] to the country [toCode] (ISO codes), when both have tariffs. */
    fun select(fromCode: String, toCode: String) {
        val from = countries.firstOrNull { it.code.equals(fromCode, ignoreCase = true) } ?: return
        val to = countries.firstOrNull { it.code.equals(toCode, ignoreCase = true) } ?: return
        selection.value = from to to
    }

    /** The route the other way round. */
    fun swap() {
        selection.value = selection.value?.let { (from, to) -> to to from }
    }
}

/**
 * Opens one of the tariff screen's country pickers: the countries screen with [args]
 * (CountriesArgs.TariffFrom or TariffTo). [selectedCountry] is the route's country on that side,
 * the one the picker starts at.
 */
class TariffsNavigationFactory(val args: CountriesArgs) {
    var selectedCountry: TariffCountry? = null

    fun create(): NavEvent = NavEvent.NavigateTo(R.id.countriesFragment, bundleOf("CountriesArgs" to args))
}

/** The analytics service of the screens' view models. */
fun com.belrelix.second.phone.core.ui.base.BaseViewModel.getService(): AnalyticsTracker = service

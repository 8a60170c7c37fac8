package unnamed

import android.view.View
import androidx.core.view.isVisible
import com.belrelix.second.phone.feature.country.ui.CountriesFragment
import kotlinx.coroutines.launch

/** A country of the country list: its calling code, ISO code and name. */
typealias Country = PhoneNumberCountryInfo

val PhoneNumberCountryInfo.name: String
    get() = countryName

/** The countries of the country list, and the one it starts at. */
interface CountriesRepository {
    suspend fun getCountries(): Result<List<Country>>

    /** The ISO code of the country the list starts at, or null. */
    suspend fun getActiveTariff(): String?
}

/** Every country with a calling code (libphonenumber's); the list starts at the device's country. */
class CountriesRepositoryImpl(
    private val metadataSource: PhoneNumberMetadataSource,
    private val countryProvider: CountryProvider,
) : CountriesRepository {
    override suspend fun getCountries(): Result<List<Country>> = metadataSource.fetchItems()

    override suspend fun getActiveTariff(): String? = countryProvider.getCountry().ifEmpty { null }
}

object ImageUiMapper {
    fun flagImage(regionCode: String) = FlagImages.flagImagePath(regionCode)
}

/** The continue button of the country list: the picked country goes back. */
internal class CountriesContinueClickListener(private val fragment: CountriesFragment) : View.OnClickListener {
    override fun onClick(view: View) = fragment.viewModel.onContinue()
}

/** The search field of the country list: each text filters the list. */
internal class SearchTextChangeListener(private val fragment: CountriesFragment) : (String) -> Unit {
    override fun invoke(text: String) = fragment.viewModel.onQueryChanged(text)
}

/** The loading and empty states of the country list, bound to each view the screen makes. */
internal fun CountriesFragment.bindDependencies() {
    viewLifecycleOwnerLiveData.observe(this) { owner ->
        if (owner == null) return@observe
        launchInViewLifecycle {
            launch { viewModel.isLoading.collect { binding.progressBar.isVisible = it } }
            launch { viewModel.isEmptyLabelsVisible.collect { binding.fragmentErrorView.isVisible = it } }
        }
    }
}

/** Before the screen opens (and before it navigates on), the keyboard goes. */
internal fun CountriesFragment.startLaunchState() = configureWindow()

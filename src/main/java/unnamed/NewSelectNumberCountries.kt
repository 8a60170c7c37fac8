package unnamed

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.belrelix.second.phone.core.api.model.response.CountryResponse
import com.belrelix.second.phone.core.ui.model.AlertText
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * A country numbers can be bought in, as the number selection lists it: what its numbers support,
 * and the back end's order. Countries the back end ranks (order above 0) are the best sellers,
 * shown in their own section.
 */
data class CountryItem(
    val iso: String,
    val name: String,
    val isPopular: Boolean,
    val isAreasSupported: Boolean,
    val isVoice: Boolean,
    val isSms: Boolean,
    val isMms: Boolean,
    val isVoicemail: Boolean,
    val orderPriority: Int,
) {
    // The names the row mappers read it by: ContactItemMapper (ContactData) and ContactUiMapper
    // (ContactRecord).
    val identifier: String get() = iso
    val info: String get() = name
    val countryCode: String get() = iso
    val voice: Boolean get() = isVoice
    val sms: Boolean get() = isSms
    val mms: Boolean get() = isMms
    val voiceMail: Boolean get() = isVoicemail
    val favorite: Boolean get() = isPopular
}

/** A country of the number selection, under the names its row mappers give it. */
typealias ContactData = CountryItem
typealias ContactRecord = CountryItem

fun CountryResponse.toCountryItem() = CountryItem(
    iso = iso,
    name = name,
    isPopular = order > 0,
    isAreasSupported = isAreasSupported,
    isVoice = voiceAllowed,
    isSms = messagesAllowed,
    isMms = mmsAllowed,
    isVoicemail = voiceMailAllowed,
    orderPriority = order,
)

/** A string resource as a text of the UI. */
fun Int.textRes(): AlertText = AlertText.TextRes(this)

/** Where number selection was opened from, under the name the v2 country screen uses. */
typealias NumberSelectSource = NumberCountrySource

typealias Onboarding2faVariant = Onboarding2faAbTest

fun RemoteConfigRepository.onboarding2faVariant(): Onboarding2faVariant = onboarding2faAbTest

/** A flow that always holds [value]. */
fun <T> SingleValueFlow(value: T): StateFlow<T> = MutableStateFlow(value)

/** The adapter of [initializer], made for each view of this fragment and dropped with it. */
fun <A : RecyclerView.Adapter<*>> Fragment.adapterDelegate(initializer: () -> A) =
    LifecycleAdapterDelegate(this, initializer)

/** The country list of the new number selection; a tap on a country calls [onCountryClicked]. */
fun NewSelectNumberCountriesAdapter(onCountryClicked: (Identifiable<String?>) -> Boolean) =
    CountryNumbersAdapter(onCountryClicked, CountryListItemDiffCallback())

class CountryListItemDiffCallback : DiffUtil.ItemCallback<CountryListItem>() {
    override fun areItemsTheSame(oldItem: CountryListItem, newItem: CountryListItem): Boolean =
        if (oldItem is CountryListItem.Title) oldItem == newItem else oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: CountryListItem, newItem: CountryListItem): Boolean = oldItem == newItem
}

package unnamed

import com.belrelix.second.phone.core.ui.model.AlertText
import com.belrelix.second.phone.core.ui.model.ImageUi

/**
 * A row of the number-country list: a section title, or a country with the services its numbers
 * support. Titles have no id, so they can't be selected.
 */
sealed class CountryListItem : Identifiable<String?> {

    data class Title(val title: AlertText) : CountryListItem() {
        override val id: String?
            get() = null
    }

    data class Country(
        override val id: String?,
        val flag: ImageUi,
        val name: AlertText,
        val supportTypes: List<CountrySupportType>
    ) : CountryListItem()

    companion object {
        /** The name the view models build section titles by. */
        @Suppress("FunctionName")
        fun Header(title: AlertText): CountryListItem = Title(title)
    }
}

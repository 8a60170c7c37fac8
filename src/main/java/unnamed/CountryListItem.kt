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
        val supportTypes: List<CountrySupportType>,
        val orderPriority: Int,
    ) : CountryListItem()

    /** A country row of the older country list (SelectNumberCountryFragment), as ContactUiMapper builds it. */
    data class ContactUi(
        val countryCode: String,
        val flag: ImageUi.ImagePath,
        val name: AlertText,
        val supportTypes: Set<CountrySupportType>,
        val isFavorite: Boolean,
    ) : Identifiable<String> {
        override val id: String
            get() = countryCode
    }

    companion object {
        /** The name the view models build section titles by. */
        @Suppress("FunctionName")
        fun Header(title: AlertText): CountryListItem = Title(title)

        /** The country row under the names ContactItemMapper builds it by. */
        @Suppress("FunctionName")
        fun Item(
            name: String,
            icon: ImageUi,
            label: AlertText,
            supportedTypes: Set<CountrySupportType>,
            orderPriority: Int,
        ): CountryListItem = Country(name, icon, label, supportedTypes.toList(), orderPriority)
    }
}

/** The country list's rows under the name ContactItemMapper gives them. */
typealias ContactItemUi = CountryListItem

/*
 * Closed set of list entries, each with a string id: number rows with display text and flags,
 * headers with a text resource, and a singleton marker.
 */
package unnamed

import com.belrelix.second.phone.core.ui.model.AlertText

sealed interface ListItem : Identifiable<String> {

    /**
     * Only this case takes its id from the caller; the other two return a fixed string.
     */
    data class NumberItemUi(
        override val id: String,
        val number: AlertText,
        val addressRequired: Boolean,
        val accessibility: List<CountrySupportType>,
        val forVerifying: Boolean
    ) : ListItem

    data class HeaderItemUi(val title: AlertText.TextRes) : ListItem {

        override val id: String
            get() = "EXCLUDE"
    }

    object ExcludeItem : ListItem {

        override val id: String
            get() = "EXCLUDE"
    }
}

package unnamed

import android.content.Context
import androidx.recyclerview.widget.DiffUtil
import com.belrelix.second.phone.core.ui.model.AlertText
import com.belrelix.second.phone.core.ui.model.ImageUi

/**
 * A row of the new number selection list: a number on offer, a group header (label and an optional
 * hint), or the placeholder of an empty list.
 */
sealed class NumberItem {
    abstract val id: String

    data class Number(
        val number: VerificationNumber,
        val group: String?,
        val title: AlertText,
        val text: List<CountrySupportType>,
        val image: ImageUi,
        val style: NumberItemStyle,
        val addressRequired: Boolean,
    ) : NumberItem() {
        override val id: String get() = "$group:${number.id}"
    }

    data class Field(val label: AlertText, val hint: AlertText?) : NumberItem() {
        override val id: String get() = label.toString()
    }

    data object Empty : NumberItem() {
        override val id: String get() = "EMPTY"
    }

    companion object {
        /** A group header, under the name the view model builds it. */
        fun Header(title: AlertText, description: AlertText?): Field = Field(title, description)
    }
}

/** The view model's name for the rows of the number list. */
typealias NumberListItem = NumberItem

/** Where a number row stands in its group, which decides its background and separator. */
enum class NumberItemStyle { SINGLE, FIRST, MIDDLE, LAST }

/** What a tap on a number row calls. */
typealias NumberSelectionHandler = (NumberItem.Number) -> Unit

/** The adapter of the new number selection screen. */
internal typealias NewNumbersAdapter = NumberListAdapter

class NumberItemDiffCallback : DiffUtil.ItemCallback<NumberItem>() {
    override fun areItemsTheSame(oldItem: NumberItem, newItem: NumberItem): Boolean = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: NumberItem, newItem: NumberItem): Boolean = oldItem == newItem
}

/** The spoken list of what a number supports, such as "Voice, SMS". */
fun Context.getAccessibilityText(types: List<CountrySupportType>): String =
    types.joinToString(", ") { getString(it.labelRes) }

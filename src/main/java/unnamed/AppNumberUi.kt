/*
 * Holds the display data for one number entry and compares it by value across all seven fields.
 */
package unnamed

import com.belrelix.second.phone.core.ui.model.AlertText
import com.belrelix.second.phone.core.ui.model.ImageUi

/**
 * id comes from UniqueItem and also satisfies SwipeActionCallback.Identifiable.
 */
internal class AppNumberUi(
    override val id: Long,
    val countryImage: ImageUi.ImagePath,
    val number: AlertText,
    val status: AppNumberStatus,
    val messages: AlertText.TextResFormatted,
    val recent: AlertText.TextResFormatted,
    val isPrimary: Boolean,
) : UniqueItem<Long>, SwipeActionCallback.Identifiable {

    /**
     * Equal only when every field matches, so the same id with a changed status, count text or
     * primary flag compares unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AppNumberUi) return false

        if (id != other.id) return false
        if (countryImage != other.countryImage) return false
        if (number != other.number) return false
        if (status != other.status) return false
        if (messages != other.messages) return false
        if (recent != other.recent) return false
        if (isPrimary != other.isPrimary) return false

        return true
    }

    /**
     * Mixes the same seven fields as equals, in the same order, with multiplier 31, so equal
     * objects keep equal hash codes; a field added to one must be added to the other.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + countryImage.hashCode()
        result = 31 * result + number.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + messages.hashCode()
        result = 31 * result + recent.hashCode()
        result = 31 * result + isPrimary.hashCode()
        return result
    }

    override fun toString(): String {
        return "AppNumberUi(id=$id, countryImage=$countryImage, number=$number, status=$status, messages=$messages, recent=$recent, isPrimary=$isPrimary)"
    }
}

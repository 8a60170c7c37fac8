package unnamed

import com.belrelix.second.phone.core.ui.model.AlertText
import com.belrelix.second.phone.core.ui.model.ImageUi

/**
 * Equality and hashCode compare all four fields, the date included.
 */
data class WidgetCall(
    val contactNumber: String,
    val contactImage: ImageUi,
    val type: CallDirection,
    val date: AlertText
) {
    /** The names the calls widget reads them under. */
    val callDate: AlertText get() = date
    val callType: CallDirection get() = type
}

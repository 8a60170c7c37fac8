package unnamed

import com.belrelix.second.phone.core.ui.model.AlertText
import com.belrelix.second.phone.core.ui.model.ImageUi

/**
 * id is the selection key, and isSelected shows the row's check mark.
 */
data class CountryUi(
    override val id: String,
    val image: ImageUi.ImagePath,
    val name: AlertText,
    val isSelected: Boolean
) : Identifiable<String> {
    /** The name the diff callback compares rows by. */
    val countryId: String
        get() = id
}

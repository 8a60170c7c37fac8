/*
 * Country row for tariff screens, holding a flag image path and a display name.
 */
package unnamed

import com.belrelix.second.phone.core.ui.model.ImageUi
import com.belrelix.second.phone.core.ui.model.AlertText

data class TariffCountryUi(
    val flag: ImageUi.ImagePath,
    val name: AlertText,
)

/*
 * Holds a dark user-circle icon wrapped as ImageUi and the raw call-tariff price string id.
 */
package unnamed

import com.belrelix.second.phone.R
import com.belrelix.second.phone.core.ui.model.ImageUi

object UiResources {
    val userCircleIcon: ImageUi.ImageRes = ImageUi.ImageRes(R.drawable.ic_user_circle_dark)
    val callTariffPriceText: Int = R.string.call_tariff_price
}

/*
 * Text values for an offer banner: main price, offer price, discount, template.
 */
package unnamed

import com.belrelix.second.phone.core.ui.model.AlertText

data class OfferBannerUi(
    val mainPrice: AlertText,
    val offerPrice: AlertText,
    val discountPercentage: AlertText.TextResFormatted,
    val priceTemplate: AlertText.TextResFormatted,
)

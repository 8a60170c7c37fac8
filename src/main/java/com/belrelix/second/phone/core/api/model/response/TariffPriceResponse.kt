/*
 * Decodes one price row. No property has a default, so a row missing any key fails to decode, and
 * direction and type are read through their own serializers.
 */
package com.belrelix.second.phone.core.api.model.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import unnamed.TariffDirectionResponseSerializer
import unnamed.TariffTypeResponseSerializer

/**
 * The credits one call or message costs between two countries. direction and type arrive as
 * integer codes.
 */
@Serializable
data class TariffPriceResponse(
    @SerialName("country_from")
    val fromCountry: String,
    @SerialName("country_to")
    val toCountry: String,
    val credits: Int,
    val direction: TariffDirectionResponse,
    val type: TariffTypeResponse
) {
    /**
     * Codes 0, 1 and 2 follow the declaration order.
     */
    @Serializable(with = TariffDirectionResponseSerializer::class)
    enum class TariffDirectionResponse(val code: Int) {
        INCOMING(0),
        OUTGOING(1),
        BOTH(2)
    }

    /**
     * CALL, SMS and MMS likewise carry codes equal to their ordinals.
     */
    @Serializable(with = TariffTypeResponseSerializer::class)
    enum class TariffTypeResponse(val code: Int) {
        CALL(0),
        SMS(1),
        MMS(2)
    }
}

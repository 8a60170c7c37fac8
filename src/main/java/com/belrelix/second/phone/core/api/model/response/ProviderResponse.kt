package com.belrelix.second.phone.core.api.model.response

import kotlinx.serialization.Serializable
import unnamed.ProviderResponseSerializer

/**
 * The telephony provider of a number, sent as its code.
 */
@Serializable(with = ProviderResponseSerializer::class)
enum class ProviderResponse(val code: Int) {
    TWILIO(0),
    TELNYX(1);

    companion object {
        fun all(): List<ProviderResponse> = entries
    }
}

package com.belrelix.second.phone.core.api.model.response

import kotlinx.serialization.KSerializer
import unnamed.TariffDirectionResponseSerializer

// Supplies a new serializer for TariffPriceResponse.TariffDirectionResponse on each call.
private object TariffDirectionResponseSerializerFactory : () -> KSerializer<Any> {
    /**
     * The cast only changes the static type, which is erased at runtime, so it never throws here.
     * Encoding or decoding would expose a mismatched serializer.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): KSerializer<Any> = TariffDirectionResponseSerializer() as KSerializer<Any>
}

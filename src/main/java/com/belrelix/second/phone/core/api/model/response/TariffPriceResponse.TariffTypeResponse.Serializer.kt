package com.belrelix.second.phone.core.api.model.response

import kotlinx.serialization.KSerializer
import unnamed.TariffTypeResponseSerializer

// Supplies a new serializer for TariffPriceResponse.TariffTypeResponse on each call.
private object TariffTypeResponseSerializerFactory : () -> KSerializer<Any> {
    /**
     * An erased generic cast cannot fail at this point. A mismatched serializer would surface only
     * in later encoding or decoding.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): KSerializer<Any> = TariffTypeResponseSerializer() as KSerializer<Any>
}

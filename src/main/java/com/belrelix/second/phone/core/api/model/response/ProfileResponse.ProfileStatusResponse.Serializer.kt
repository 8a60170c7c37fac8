package com.belrelix.second.phone.core.api.model.response

import kotlinx.serialization.KSerializer
import unnamed.ProfileStatusSerializer as ProfileStatusResponseSerializer

// Supplies a new serializer for ProfileResponse.ProfileStatusResponse on each call.
private object ProfileStatusResponseSerializerFactory : () -> KSerializer<Any> {
    /**
     * Generics are erased at runtime, so this widening cast never throws here. A wrong serializer
     * fails only while encoding or decoding.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): KSerializer<Any> = ProfileStatusResponseSerializer() as KSerializer<Any>
}

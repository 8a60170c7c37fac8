package com.belrelix.second.phone.core.api.model.request

import kotlinx.serialization.KSerializer
import unnamed.BusinessDaySerializer

// Supplies a new serializer for BusinessDay on each call.
private object BusinessDaySerializerFactory : () -> KSerializer<Any> {
    /**
     * The cast only widens the type parameter, which is erased at runtime, so it never fails. A
     * mismatched serializer would only fail when encoding or decoding.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): KSerializer<Any> = BusinessDaySerializer() as KSerializer<Any>
}

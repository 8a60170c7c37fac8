package com.belrelix.second.phone.core.api.model.response

import kotlinx.serialization.KSerializer
import unnamed.AddressResponseSerializer

// Supplies a new serializer for AddressResponse on each call.
private object AddressResponseSerializerFactory : () -> KSerializer<Any> {
    /**
     * The erased generic cast cannot fail here. Any type mismatch surfaces only when a value is
     * encoded or decoded.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): KSerializer<Any> = AddressResponseSerializer() as KSerializer<Any>
}

package com.belrelix.second.phone.core.api.model.response

import kotlinx.serialization.KSerializer
import unnamed.ProviderResponseSerializer

// Supplies a new serializer for ProviderResponse on each call.
private object ProviderResponseSerializerFactory : () -> KSerializer<Any> {
    /**
     * The unchecked cast adapts the serializer to the KSerializer<Any> factory type. It can never
     * fail at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): KSerializer<Any> = ProviderResponseSerializer() as KSerializer<Any>
}

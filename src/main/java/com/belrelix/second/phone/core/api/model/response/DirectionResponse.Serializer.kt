package com.belrelix.second.phone.core.api.model.response

import kotlinx.serialization.KSerializer
import unnamed.DirectionResponseSerializer

// Supplies a new serializer for DirectionResponse on each call.
private object DirectionResponseSerializerFactory : () -> KSerializer<Any> {
    /**
     * Because of type erasure, this cast always succeeds. A wrong pairing fails later, in encoding
     * or decoding.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): KSerializer<Any> = DirectionResponseSerializer() as KSerializer<Any>
}

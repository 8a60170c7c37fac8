package com.belrelix.second.phone.core.api.model.response

import kotlinx.serialization.KSerializer
import unnamed.MessageStatusSerializer

// Supplies a new serializer for MessageResponse.MessageStatus on each call.
private object MessageStatusSerializerFactory : () -> KSerializer<Any> {
    /**
     * The cast is unchecked because generics are erased. An error would appear only when encoding
     * or decoding.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): KSerializer<Any> = MessageStatusSerializer() as KSerializer<Any>
}

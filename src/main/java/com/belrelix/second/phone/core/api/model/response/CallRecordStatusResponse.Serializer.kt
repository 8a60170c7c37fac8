package com.belrelix.second.phone.core.api.model.response

import kotlinx.serialization.KSerializer
import unnamed.CallRecordStatusResponseSerializer

// Supplies a new serializer for CallRecordStatusResponse on each call.
private object CallRecordStatusResponseSerializerFactory : () -> KSerializer<Any> {
    /**
     * Widening to KSerializer<Any> is unchecked because generics are erased. A mismatch shows up
     * only during encoding or decoding.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): KSerializer<Any> = CallRecordStatusResponseSerializer() as KSerializer<Any>
}

package com.belrelix.second.phone.core.api.model.response

import kotlinx.serialization.KSerializer
import unnamed.CallStatusResponseSerializer

// Supplies a new serializer for CallStatusResponse on each call.
private object CallStatusResponseSerializerFactory : () -> KSerializer<Any> {
    /**
     * The cast fits the factory's KSerializer<Any> type. It is unchecked and never throws at this
     * point.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): KSerializer<Any> = CallStatusResponseSerializer() as KSerializer<Any>
}

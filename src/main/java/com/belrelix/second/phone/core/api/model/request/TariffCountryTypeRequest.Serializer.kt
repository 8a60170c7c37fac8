/*
 * Builds an enum serializer for TariffCountryTypeRequest from its constants, through an internal
 * kotlinx.serialization helper that the file-level suppression makes reachable.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.belrelix.second.phone.core.api.model.request

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.createSimpleEnumSerializer

// Supplies an enum serializer for TariffCountryTypeRequest on each call.
private object TariffCountryTypeRequestSerializerFactory : () -> KSerializer<Any> {
    /**
     * The string becomes the serial name, and the cast widens the typed serializer to
     * KSerializer<Any>.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): KSerializer<Any> = createSimpleEnumSerializer(
        "com.belrelix.second.phone.core.api.model.request.TariffCountryTypeRequest",
        TariffCountryTypeRequest.values()
    ) as KSerializer<Any>
}

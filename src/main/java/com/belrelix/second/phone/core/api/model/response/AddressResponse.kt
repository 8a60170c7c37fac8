package com.belrelix.second.phone.core.api.model.response

import kotlinx.serialization.Serializable
import unnamed.AddressResponseSerializer

/**
 * Which address a number needs before it can be bought, sent as its string value.
 */
@Serializable(with = AddressResponseSerializer::class)
enum class AddressResponse(val serialValue: String) {
    NONE("none"),
    ANY("any"),
    LOCAL("local"),
    FOREIGN("foreign")
}

/*
 * Serializable request body carrying a single required name, encoded under the key "name".
 */
package com.belrelix.second.phone.core.api.model.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UpdateCallRecordRequest(
    @SerialName(value = "name")
    val name: String
)

/*
 * Serializable request body sending the required Boolean pushGroup under the key "ab_test_1".
 */
package com.belrelix.second.phone.core.api.model.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UpdateProfileRequest(
    @SerialName("ab_test_1")
    val pushGroup: Boolean,
)

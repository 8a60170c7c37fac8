/*
 * Carries one verification code string as a single-field serializable request body.
 */
package com.belrelix.second.phone.core.api.model.request

import kotlinx.serialization.Serializable

@Serializable
data class VerificationCodeRequest(
    val code: String
)

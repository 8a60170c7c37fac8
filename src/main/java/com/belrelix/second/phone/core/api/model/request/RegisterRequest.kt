/*
 * Serializable registration body: a token, a nullable device id and referral, and a required
 * nested Android section.
 */
package com.belrelix.second.phone.core.api.model.request

import kotlinx.serialization.Serializable

@Serializable
data class RegisterRequest(
    val token: String,
    val deviceId: String?,
    val referral: String?,
    val android: AndroidRegisterRequest
) {
    @Serializable
    data class AndroidRegisterRequest(
        val registration: Boolean,
        val trx: List<String>
    )
}

/*
 * Social registration request body; it has the same keys as the email request, except that a token
 * replaces the email.
 */
package com.belrelix.second.phone.secondphone.io.api.sphone.register

import com.google.gson.annotations.SerializedName

/**
 * Country is reassignable and defaults to empty; default Gson settings omit it when null.
 */
data class RegisterRequestModelSocial(
    @SerializedName("languages")
    val languages: Array<String>,

    @SerializedName("token")
    val token: String,

    @SerializedName("device_identifier")
    val deviceIdentifier: String,

    @SerializedName("public_key")
    val publicKey: String,

    @SerializedName("country")
    var country: String? = "",

    @SerializedName("idfa")
    val idfa: String
)

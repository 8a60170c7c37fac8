/*
 * Email registration request body, serialized by Gson under each @SerializedName key.
 */
package com.belrelix.second.phone.secondphone.io.api.sphone.register

import com.google.gson.annotations.SerializedName

/**
 * Only country can be reassigned after construction; it defaults to empty, and default Gson
 * settings omit it when null.
 */
data class RegisterRequestModelEmail(
    @SerializedName("languages")
    val languages: Array<String>,

    @SerializedName("email")
    val email: String,

    @SerializedName("device_identifier")
    val deviceIdentifier: String,

    @SerializedName("public_key")
    val publicKey: String,

    @SerializedName("country")
    var country: String? = "",

    @SerializedName("idfa")
    val idfa: String
)

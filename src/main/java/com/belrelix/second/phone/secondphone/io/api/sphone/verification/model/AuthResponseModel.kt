/*
 * Holds the encrypted authentication message that Gson parses from an authentication response.
 */
package com.belrelix.second.phone.secondphone.io.api.sphone.verification.model

import com.google.gson.annotations.SerializedName

data class AuthResponseModel(
    @SerializedName("encrypted_authentication_message") val data: String
)

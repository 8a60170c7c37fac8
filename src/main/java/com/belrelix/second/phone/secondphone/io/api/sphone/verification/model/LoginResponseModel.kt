/*
 * Holds the token string that Gson parses from a login response.
 */
package com.belrelix.second.phone.secondphone.io.api.sphone.verification.model

import com.google.gson.annotations.SerializedName

data class LoginResponseModel(
    @SerializedName("token") val token: String
)

/*
 * Registration response parsed by Gson, exposing only the returned email.
 */
package com.belrelix.second.phone.secondphone.io.api.sphone.register

import com.google.gson.annotations.SerializedName

data class RegisterResponseModel(
    @SerializedName("email")
    val email: String
)

/*
 * Holds the access token that Gson reads from the JSON field access_token.
 */
package com.belrelix.second.phone.secondphone.io.api.sphone.phonenumbertoken

import com.google.gson.annotations.SerializedName

data class PhoneNumberAccessTokenResponseModel(
    @SerializedName("access_token") val accessToken: String
)

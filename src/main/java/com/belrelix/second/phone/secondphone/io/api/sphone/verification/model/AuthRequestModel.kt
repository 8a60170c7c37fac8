/*
 * Carries a device identifier as the body of an authentication request.
 */
package com.belrelix.second.phone.secondphone.io.api.sphone.verification.model

import com.google.gson.annotations.SerializedName

data class AuthRequestModel(
    @SerializedName("device_identifier") val deviceId: String
)

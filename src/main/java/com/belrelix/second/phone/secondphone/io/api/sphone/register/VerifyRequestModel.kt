/*
 * Verification request pairing the device identifier with a code signature; default Gson settings
 * omit null properties.
 */
package com.belrelix.second.phone.secondphone.io.api.sphone.register

import com.google.gson.annotations.SerializedName

data class VerifyRequestModel(
    @SerializedName("device_identifier")
    val deviceIdentifier: String?,

    @SerializedName("verification_code_signature")
    val codeSignature: String?
)

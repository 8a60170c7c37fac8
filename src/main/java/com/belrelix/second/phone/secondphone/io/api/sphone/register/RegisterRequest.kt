/*
 * Gson body sending a device identifier and public key with an optional purchase list; country is
 * nullable and can be reassigned after construction.
 */
package com.belrelix.second.phone.secondphone.io.api.sphone.register

import com.google.gson.annotations.SerializedName

data class RegisterRequest(
		@SerializedName("products") val purchases: List<ProductRequest>?,
		@SerializedName("device_identifier") val deviceIdentifier: String,
		@SerializedName("public_key") val publicKey: String,
		@SerializedName("country") var country: String?
)

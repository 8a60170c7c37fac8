/*
 * Gson model holding the single token string from the verify response.
 */
package com.belrelix.second.phone.secondphone.io.api.sphone.register

import com.google.gson.annotations.SerializedName

data class VerifyResponseModel(
		@SerializedName("token") val token: String
)

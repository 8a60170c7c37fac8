/*
 * Describes one phone entry in the user-info response; Gson fills it by field name, and
 * @SerializedName maps the snake_case JSON keys, so lockedDate takes the max_return_date key.
 */
package com.belrelix.second.phone.secondphone.io.api.sphone.userinfo

import com.google.gson.annotations.SerializedName

/**
 * Entries arrive in UserInfoResponseModel.phones.
 */
data class UserInfoPhoneResponseModel(
    val id: Int,
    @SerializedName("phone_number") val phoneNumber: String,
    val status: Int,
    @SerializedName("purchase_date") val purchaseDate: String,
    @SerializedName("expiration_date") val expirationDate: String,
    @SerializedName("max_return_date") val lockedDate: String,
    val minutes: Int,
    val messages: Int,
    val type: Int,
    @SerializedName("tariff_plan") val tariffPlan: Int,
    @SerializedName("active") val isActive: Boolean,
    @SerializedName("messages_allowed") val isMessagesAllowed: Boolean,
    @SerializedName("voice_allowed") val isVoiceAllowed: Boolean,
    val country: String
)

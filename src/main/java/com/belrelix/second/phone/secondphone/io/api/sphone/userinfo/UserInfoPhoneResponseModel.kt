package com.belrelix.second.phone.secondphone.io.api.sphone.userinfo

import com.google.gson.annotations.SerializedName as c_2

/**
 * Dates arrive as strings and are kept unparsed. lockedDate is tagged "max_return_date", so its
 * property name does not match its tag.
 */
data class UserInfoPhoneResponseModel(
    val id: Int,
    @c_2("phone_number") val phoneNumber: String,
    val status: Int,
    @c_2("purchase_date") val purchaseDate: String,
    @c_2("expiration_date") val expirationDate: String,
    @c_2("max_return_date") val lockedDate: String,
    val minutes: Int,
    val messages: Int,
    val type: Int,
    @c_2("tariff_plan") val tariffPlan: Int,
    @c_2("active") val isActive: Boolean,
    @c_2("messages_allowed") val isMessagesAllowed: Boolean,
    @c_2("voice_allowed") val isVoiceAllowed: Boolean,
    val country: String
)

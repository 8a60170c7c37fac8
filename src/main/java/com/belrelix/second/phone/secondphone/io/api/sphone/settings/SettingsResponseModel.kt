/*
 * Gson model of server settings: a send_adjust_cost flag, SMS and minute notification limits, a
 * credit gift count, and the phone_expiration_notification_delay Long, exposed as daysToShowHint.
 */
package com.belrelix.second.phone.secondphone.io.api.sphone.settings

import com.google.gson.annotations.SerializedName

data class SettingsResponseModel(
    @SerializedName("send_adjust_cost") val sendAdjustCost: Boolean,
    @SerializedName("sms_limit_for_notification") val smsLimitForNotification: Int,
    @SerializedName("minutes_limit_for_notification") val minutesLimitForNotification: Int,
    @SerializedName("credits_gift") val creditsGift: Int,
    @SerializedName("phone_expiration_notification_delay") val daysToShowHint: Long
)

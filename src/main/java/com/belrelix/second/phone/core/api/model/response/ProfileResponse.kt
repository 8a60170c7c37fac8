/*
 * Decodes the account object with kotlinx.serialization. Only id is required, so any other key the
 * server omits takes the default shown: a missing status reads as NONE, and missing lists read as
 * empty. Most keys are snake_case through @SerialName, but the do-not-disturb and time-zone fields
 * carry no @SerialName and are read under their camelCase property names. Owned numbers decode as
 * NumberResponse and each subscription as SubscriptionResponse, whose tariff fields and both dates
 * are required while purchaseState and isTrial may be absent. The status goes through
 * ProfileStatusSerializer rather than the default enum encoding, which would use the constant
 * names.
 */
package com.belrelix.second.phone.core.api.model.response

import com.belrelix.second.phone.core.api.model.request.BusinessHourResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import unnamed.ProfileStatusSerializer

/**
 * The account as GET/PUT users/me return it. The do-not-disturb fields keep the keys that
 * UpdateBusinessHoursRequest sends.
 */
@Serializable
data class ProfileResponse(
    @SerialName("id")
    val id: Long,
    @SerialName("user_id")
    val userId: Long? = null,
    @SerialName("email")
    val email: String? = null,
    @SerialName("credits")
    val credits: Int = 0,
    @SerialName("status")
    val status: ProfileStatusResponse = ProfileStatusResponse.NONE,
    @SerialName("auth_provider")
    val authProvider: String? = null,
    @SerialName("free_numbers")
    val freeNumbers: Int = 0,
    @SerialName("bought_phone_numbers")
    val boughtPhoneNumbers: Boolean = false,
    @SerialName("call_recordings_enabled")
    val callRecordingsEnabled: Boolean = false,
    @SerialName("available_numbers_left")
    val availableNumbersLeft: Int = 0,
    val isDoNotDisturbEnabled: Boolean = false,
    val isWorkingDays: Boolean = false,
    val timeZoneSeconds: Int = 0,
    val timeZoneIdentifier: String? = null,
    val businessHours: List<BusinessHourResponse> = emptyList(),
    @SerialName("recaptcha_verified")
    val recaptchaVerified: Boolean = false,
    @SerialName("is_fraud")
    val fraudFlag: Boolean = false,
    @SerialName("fraud_value")
    val fraudValue: Int = 0,
    @SerialName("name")
    val name: String? = null,
    @SerialName("phone_numbers")
    val phoneNumbers: List<NumberResponse> = emptyList(),
    @SerialName("subscriptions")
    val subscriptions: List<SubscriptionResponse> = emptyList(),
) {
    /** A tariff the user has bought; dates are epoch milliseconds. */
    @Serializable
    data class SubscriptionResponse(
        @SerialName("tariff_id")
        val tariffId: Int,
        @SerialName("tariff_code")
        val tariffCode: String,
        @SerialName("tariff_group")
        val tariffGroup: Int,
        @SerialName("purchase_date")
        val purchaseDate: Long,
        @SerialName("expiration_date")
        val expirationDate: Long,
        @SerialName("purchase_state")
        val purchaseState: Int? = null,
        @SerialName("is_trial")
        val isTrial: Int? = null,
    )

    /**
     * The account's state as the server codes it (the same codes the older app reads from
     * users/me); an unknown code reads as NONE.
     */
    @Serializable(with = ProfileStatusSerializer::class)
    enum class ProfileStatusResponse(val code: Int) {
        /**
         * Code and ordinal agree from NONE through PENDING_RECEIPT (0 to 4), but FAILED has
         * ordinal 5 and code -1, so look statuses up by code, never by ordinal.
         */
        NONE(0),
        ACTIVE(1),
        DELETED(2),
        BLOCKED(3),
        PENDING_RECEIPT(4),
        FAILED(-1),
    }
}

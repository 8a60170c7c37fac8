package com.belrelix.second.phone.core.api.model.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A phone number, as number search offers it and as the user owns it once bought. Dates are epoch
 * milliseconds.
 */
@Serializable
data class NumberResponse(
    val id: Long = 0,
    val number: String,
    val provider: ProviderResponse = ProviderResponse.TWILIO,
    val active: Boolean = false,
    val status: Int = 0,
    @SerialName("expiration_date")
    val expirationDate: Long = 0,
    @SerialName("setup_date")
    val setupDate: Long = 0,
    val pool: Boolean = false,
    val country: String,
    val prefix: String = "",
    val voice: Boolean = false,
    val sms: Boolean = false,
    val mms: Boolean = false,
    @SerialName("voice_mail")
    val voiceMail: Boolean = false,
    @SerialName("voice_mail_enabled")
    val voiceMailEnabled: Boolean = false,
    @SerialName("voice_mail_greeting_id")
    val voiceMailGreetingId: Long? = null,
    @SerialName("should_verify")
    val shouldVerify: Boolean = false,
    val address: AddressResponse = AddressResponse.NONE,
    @SerialName("tariff_id")
    val tariffId: Int = 0,
    @SerialName("tariff_code")
    val tariffCode: String = "",
    @SerialName("tariff_group")
    val tariffGroup: Int = 0,
    @SerialName("is_primary")
    val isPrimary: Boolean = false,
    val capabilities: List<String> = emptyList()
)

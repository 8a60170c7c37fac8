package unnamed

/**
 * A phone number offered for purchase on the number selection screens, with what it supports.
 * Callers read some fields under a second name (number and phone for phoneNumber, iso and
 * countryCode for isoCountry, voice for hasVoice ...): those read the same value.
 */
data class VerificationNumber(
    val id: Long,
    val phoneNumber: String,
    val isoCountry: String,
    val countryName: String,
    val region: String?,
    val format: String?,
    val hasVoice: Boolean,
    val hasSms: Boolean,
    val hasMms: Boolean,
    val hasVoiceMail: Boolean,
    val isFeatured: Boolean,
    val is2fa: Boolean,
    val verifyingApp: String? = null,
    val isLocked: Boolean = false,
    val isPrimary: Boolean = false,
    /** The apps (WhatsApp, Telegram ...) a verification number serves. */
    val services: List<String> = emptyList(),
    /** The number can only be bought with an address. */
    val addressRequired: Boolean = false,
    /** The code of the telephony provider that offers the number. */
    val provider: Int = 0
) {
    val number: String get() = phoneNumber
    val phone: String get() = phoneNumber
    val iso: String get() = isoCountry
    val countryCode: String get() = isoCountry
    val voice: Boolean get() = hasVoice
    val sms: Boolean get() = hasSms
    val mms: Boolean get() = hasMms
    val voiceMail: Boolean get() = hasVoiceMail
    val isTwoFactor: Boolean get() = is2fa
}

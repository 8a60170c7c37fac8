/*
 * Holds the stored profile of the signed-in user: credits, call status, number counts, fraud flags
 * and availability settings.
 */
package unnamed

/**
 * Every field has a default, so CurrentUserDb() builds with no arguments; unlike the other flags,
 * isCaptchaVerified defaults to true.
 */
data class CurrentUserDb(
    val id: Long = 0L,
    val email: String? = null,
    val credits: Int = 0,
    val status: CallStatus = CallStatus.NONE,
    val authProvider: String? = null,
    val freeNumbers: Int = 0,
    val boughtPhoneNumbers: Boolean = false,
    val callRecordingsEnabled: Boolean = false,
    val availableNumbersLeft: Int = 0,
    val isDoNotDisturbEnabled: Boolean = false,
    val isWorkingDays: Boolean = false,
    val timeZoneSeconds: Int = 0,
    val timeZoneIdentifier: String? = null,
    val businessHours: List<String> = emptyList(),
    val isCaptchaVerified: Boolean = true,
    val isFraud: Boolean = false,
    val fraudValue: Int = 0,
    val userId: Long? = null
)

package unnamed

import com.belrelix.second.phone.core.data.model.BusinessHour

/**
 * The signed-in user's profile as the app uses it: account state, credits, numbers, call
 * recording and do-not-disturb settings with their business hours, and the fraud and captcha
 * checks. ModelMappers builds it from the stored CurrentUserDb row.
 */
data class BusinessProfile(
    val id: Long,
    val email: String?,
    val credits: Int,
    val status: ExpiryState,
    val authProvider: AuthProvider,
    val freeNumbers: Int,
    val boughtPhoneNumbers: Boolean,
    val callRecordingsEnabled: Boolean,
    val availableNumbersLeft: Int,
    val isDoNotDisturbEnabled: Boolean,
    val isWorkingDays: Boolean,
    val timeZoneSeconds: Int,
    val timeZoneIdentifier: String?,
    val businessHours: List<BusinessHour>,
    val isCaptchaVerified: Boolean,
    val isFraud: Boolean,
    val fraudValue: Int,
    val userId: Long?
)

package unnamed

import com.belrelix.second.phone.core.data.model.BusinessHour

/**
 * The signed-in user's profile as the app uses it: account state, credits, numbers, call
 * recording and do-not-disturb settings with their business hours, and the fraud and captcha
 * checks. ModelMappers builds it from the stored CurrentUserDb row, ProfileMapper from users/me,
 * which also sends the name, the numbers and the bought tariffs.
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
    val userId: Long?,
    // What only the server's users/me carries (ProfileMapper); the stored row keeps none of it.
    val name: String? = null,
    val numbers: List<Session> = emptyList(),
    /** The tariffs the user has bought, by group. */
    val groups: List<DeviceInfo> = emptyList(),
) {
    /** The id the analytics back ends know the user by. */
    val label: String get() = (userId ?: id).toString()
}

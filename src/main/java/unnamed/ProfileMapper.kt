package unnamed

import com.belrelix.second.phone.core.api.model.response.NumberResponse
import com.belrelix.second.phone.core.api.model.response.ProfileResponse
import com.belrelix.second.phone.core.data.model.BusinessHour
import java.util.Date

/** The user's profile as the server last sent it (users/me). */
typealias CurrentProfile = BusinessProfile

/**
 * Maps the server's profile (ProfileResponse) to the app's [BusinessProfile]. A status the app has
 * no state for reads as NONE, an unknown sign-in provider as UNKNOWN; a business day is stored as
 * its position in the week (BusinessDay order).
 */
object ProfileMapper {
    fun map(response: ProfileResponse): CurrentProfile = response.run {
        BusinessProfile(
            id = id,
            email = email,
            credits = credits,
            status = ExpiryState.entries.firstOrNull { it.name == status.name } ?: ExpiryState.NONE,
            authProvider = AuthProvider.entries.firstOrNull {
                it.domain == authProvider || it.name.equals(authProvider, ignoreCase = true)
            } ?: AuthProvider.UNKNOWN,
            freeNumbers = freeNumbers,
            boughtPhoneNumbers = boughtPhoneNumbers,
            callRecordingsEnabled = callRecordingsEnabled,
            availableNumbersLeft = availableNumbersLeft,
            isDoNotDisturbEnabled = isDoNotDisturbEnabled,
            isWorkingDays = isWorkingDays,
            timeZoneSeconds = timeZoneSeconds,
            timeZoneIdentifier = timeZoneIdentifier,
            businessHours = businessHours.map { BusinessHour(it.day.ordinal, it.startSec, it.endSec, it.enabled) },
            isCaptchaVerified = recaptchaVerified,
            isFraud = fraudFlag,
            fraudValue = fraudValue,
            userId = userId,
            name = name,
            numbers = phoneNumbers.map(::mapNumber),
            groups = subscriptions.map {
                DeviceInfo(it.tariffId, it.tariffCode, it.tariffGroup, Date(it.purchaseDate),
                    Date(it.expirationDate), it.purchaseState, it.isTrial)
            },
        )
    }

    /** A number the user owns; its status is the stored status code (CallStatus), NONE when unknown. */
    fun mapNumber(response: NumberResponse): Session = response.run {
        UserPhoneNumber(id, number, NumberProvider.valueOf(provider.name), active,
            toNumberStatus(CallStatus.entries.firstOrNull { it.code == status } ?: CallStatus.NONE),
            Date(expirationDate), Date(setupDate), pool, country, prefix, voice, sms, mms, voiceMail,
            voiceMailEnabled, voiceMailGreetingId, shouldVerify, StoredNumberRegion.valueOf(address.name),
            tariffId, tariffCode, tariffGroup, isPrimary)
    }
}

/*
 * Converts between stored records and in-memory models for the user profile, phone numbers and
 * subscriptions, and builds Android Bundles from key-value pairs. Status values pass through
 * toStoredNumberStatus on the way to storage and through toNumberStatus on the way back, so a
 * status with no stored counterpart comes back as NONE. Business hours are stored as one JSON
 * string per entry, encoded and decoded with the Json instance passed in. Dates are stored as
 * epoch milliseconds and rebuilt as Date objects.
 */
package unnamed

import android.os.Bundle
import android.os.IBinder
import android.os.Parcelable
import android.util.Size
import android.util.SizeF
import com.belrelix.second.phone.core.data.model.BusinessHour
import kotlinx.serialization.json.Json
import java.io.Serializable
import java.util.Date
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Job

// Creates a Job that has no parent.
fun createRoot(): CompletableJob = Job(null)

/**
 * Each value is put with the setter of the first branch it matches, so the order matters. Bundle
 * is tested before Parcelable, and Serializable is tested only after the array branch and the more
 * specific types. A null value is stored as a null String, and any type with no branch throws
 * IllegalArgumentException.
 */
@Suppress("UNCHECKED_CAST")
fun bundleOf(vararg pairs: Pair<String, Any?>): Bundle = Bundle(pairs.size).apply {
    for ((key, value) in pairs) {
        when (value) {
            null -> putString(key, null)
            is Boolean -> putBoolean(key, value)
            is Byte -> putByte(key, value)
            is Char -> putChar(key, value)
            is Double -> putDouble(key, value)
            is Float -> putFloat(key, value)
            is Int -> putInt(key, value)
            is Long -> putLong(key, value)
            is Short -> putShort(key, value)
            is Bundle -> putBundle(key, value)
            is CharSequence -> putCharSequence(key, value)
            is Parcelable -> putParcelable(key, value)
            is BooleanArray -> putBooleanArray(key, value)
            is ByteArray -> putByteArray(key, value)
            is CharArray -> putCharArray(key, value)
            is DoubleArray -> putDoubleArray(key, value)
            is FloatArray -> putFloatArray(key, value)
            is IntArray -> putIntArray(key, value)
            is LongArray -> putLongArray(key, value)
            is ShortArray -> putShortArray(key, value)
            is Array<*> -> {
                // Arrays are sorted by element class. For arrayOf("a", "b") the component is
                // String, which is tested before CharSequence, so it is stored as a String array.
                // An Array<Int> has a Serializable component and is stored whole as one
                // Serializable.
                val componentType = value.javaClass.componentType!!
                when {
                    Parcelable::class.java.isAssignableFrom(componentType) ->
                        putParcelableArray(key, value as Array<Parcelable>)
                    String::class.java.isAssignableFrom(componentType) ->
                        putStringArray(key, value as Array<String>)
                    CharSequence::class.java.isAssignableFrom(componentType) ->
                        putCharSequenceArray(key, value as Array<CharSequence>)
                    Serializable::class.java.isAssignableFrom(componentType) ->
                        putSerializable(key, value as Serializable)
                    else -> throw IllegalArgumentException(
                        "Illegal value array type ${componentType.canonicalName} for key \"$key"
                    )
                }
            }
            is Serializable -> putSerializable(key, value)
            is IBinder -> putBinder(key, value)
            is Size -> putSize(key, value)
            is SizeF -> putSizeF(key, value)
            else -> throw IllegalArgumentException(
                "Illegal value type ${value.javaClass.canonicalName} for key \"$key"
            )
        }
    }
}

/**
 * Arguments are positional up to businessHours, so their order must match the CurrentUserDb
 * constructor. The auth provider is stored by its enum name, which toBusinessProfile reads back
 * with valueOf.
 */
fun toBusinessProfileRecord(profile: BusinessProfile, json: Json): CurrentUserDb = profile.run {
    CurrentUserDb(id, email, credits, toStoredNumberStatus(status), authProvider.name,
        freeNumbers, boughtPhoneNumbers, callRecordingsEnabled, availableNumbersLeft,
        isDoNotDisturbEnabled, isWorkingDays, timeZoneSeconds, timeZoneIdentifier,
        businessHours = businessHours.map { json.encodeToString(BusinessHour.serializer(), it) },
        isCaptchaVerified, isFraud, fraudValue, userId
    )
}

/**
 * This is a one-to-one mapping of the ten stored states and the inverse of toNumberStatus.
 */
fun toStoredNumberStatus(state: ExpiryState): CallStatus = when (state) {
    // Any state not listed here falls to the else branch, so
    // toNumberStatus(toStoredNumberStatus(x)) returns NONE for it rather than x.
    ExpiryState.ACTIVE -> CallStatus.ACTIVE
    ExpiryState.EXPIRED -> CallStatus.EXPIRED
    ExpiryState.DELETED -> CallStatus.DELETED
    ExpiryState.LOCKED -> CallStatus.LOCKED
    ExpiryState.VERIFIED -> CallStatus.VERIFIED
    ExpiryState.NONE -> CallStatus.NONE
    ExpiryState.BLOCKED -> CallStatus.BLOCKED
    ExpiryState.REBLOCKED -> CallStatus.REBLOCKED
    ExpiryState.BOT_ACTIVITY -> CallStatus.BOT_ACTIVITY
    ExpiryState.FRAUD -> CallStatus.FRAUD
    // The flow and verification states are never stored as a number's status.
    else -> CallStatus.NONE
}

/**
 * A null stored auth provider becomes UNKNOWN, but a non-null name that matches no AuthProvider
 * constant makes valueOf throw IllegalArgumentException.
 */
fun toBusinessProfile(record: CurrentUserDb, json: Json): BusinessProfile = record.run {
    BusinessProfile(
        id = id,
        email = email,
        credits = this.credits,
        status = toNumberStatus(status),
        authProvider = authProvider?.let { AuthProvider.valueOf(it) } ?: AuthProvider.UNKNOWN,
        freeNumbers = this.freeNumbers,
        boughtPhoneNumbers = this.boughtPhoneNumbers,
        callRecordingsEnabled = this.callRecordingsEnabled,
        availableNumbersLeft = this.availableNumbersLeft,
        isDoNotDisturbEnabled = this.isDoNotDisturbEnabled,
        isWorkingDays = this.isWorkingDays,
        timeZoneSeconds = this.timeZoneSeconds,
        timeZoneIdentifier = this.timeZoneIdentifier,
        businessHours = businessHours.mapNotNull {
            // An entry that fails to decode is dropped instead of failing the whole record. For
            // example, three stored strings with one malformed give two hours.
            runCatching { json.decodeFromString(BusinessHour.serializer(), it) }.getOrNull()
        },
        isCaptchaVerified = isCaptchaVerified,
        isFraud = isFraud,
        fraudValue = fraudValue,
        userId = userId
    )
}

/**
 * This when has no else branch, so it must name every CallStatus constant to compile, and a new
 * stored status needs a branch here.
 */
fun toNumberStatus(status: CallStatus): ExpiryState = when (status) {
    CallStatus.ACTIVE -> ExpiryState.ACTIVE
    CallStatus.EXPIRED -> ExpiryState.EXPIRED
    CallStatus.DELETED -> ExpiryState.DELETED
    CallStatus.LOCKED -> ExpiryState.LOCKED
    CallStatus.VERIFIED -> ExpiryState.VERIFIED
    CallStatus.NONE -> ExpiryState.NONE
    CallStatus.BLOCKED -> ExpiryState.BLOCKED
    CallStatus.REBLOCKED -> ExpiryState.REBLOCKED
    CallStatus.BOT_ACTIVITY -> ExpiryState.BOT_ACTIVITY
    CallStatus.FRAUD -> ExpiryState.FRAUD
}

/**
 * Provider and region map constant by constant, and the millisecond fields are set onto new Date
 * objects. The other positional arguments must keep the UserPhoneNumber constructor order.
 */
fun toPhoneNumber(entity: NumberEntity): UserPhoneNumber = entity.run {
    UserPhoneNumber(id, number,
        numberProvider = when (numberProvider) {
            ProviderType.TELNYX -> NumberProvider.TELNYX
            ProviderType.TWILIO -> NumberProvider.TWILIO
        }, active, status = toNumberStatus(status),
        expirationDate = Date().also { it.time = expirationDate },
        setupDate = Date().also { it.time = setupDate },
        pool, country, prefix, voice, sms, mms, voiceMail, voiceMailEnabled, voiceMailGreetingId,
        shouldVerify,
        addressType = when (addressType) {
            NumberRegion.NONE -> StoredNumberRegion.NONE
            NumberRegion.ANY -> StoredNumberRegion.ANY
            NumberRegion.LOCAL -> StoredNumberRegion.LOCAL
            NumberRegion.FOREIGN -> StoredNumberRegion.FOREIGN
        }, tariffId, tariffCode, tariffGroup, isPrimary
    )
}

/**
 * expirationDateMillis and setupDateMillis become Date objects holding the same millisecond
 * values, and the message and call counts are copied as they are.
 */
fun toSubscriptionModel(userNumber: UserNumberWithData): SubscriptionModel = userNumber.run {
    SubscriptionModel(
        id = id,
        number = number,
        active = active,
        status = toNumberStatus(status),
        expirationDate = Date().also { it.time = expirationDateMillis },
        setupDate = Date().also { it.time = setupDateMillis },
        tariffId = tariffId,
        tariffCode = tariffCode,
        tariffGroup = tariffGroup,
        country = country,
        isPrimary = isPrimary,
        messagesCount = messagesCount,
        callsCount = callsCount
    )
}

/**
 * Reverses toPhoneNumber. Dates go back to epoch milliseconds through Date.time, and the status
 * passes through toStoredNumberStatus, so a status outside its listed cases is stored as NONE.
 */
fun toNumberEntity(phoneNumber: UserPhoneNumber): NumberEntity = phoneNumber.run {
    NumberEntity(
        id, number,
        when (numberProvider) {
            NumberProvider.TELNYX -> ProviderType.TELNYX
            NumberProvider.TWILIO -> ProviderType.TWILIO
        },
        active, toStoredNumberStatus(status), expirationDate.time, setupDate.time,
        pool, country, prefix, voice, sms, mms, voiceMail, voiceMailEnabled,
        voiceMailGreetingId, shouldVerify,
        addressType = when (addressType) {
            StoredNumberRegion.NONE -> NumberRegion.NONE
            StoredNumberRegion.ANY -> NumberRegion.ANY
            StoredNumberRegion.LOCAL -> NumberRegion.LOCAL
            StoredNumberRegion.FOREIGN -> NumberRegion.FOREIGN
        }, tariffId, tariffCode, tariffGroup, isPrimary
    )
}

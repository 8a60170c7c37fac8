/*
 * Holds one phone number record that combines plan fields from the server (type, status, quotas
 * and dates) with locally kept fields such as uid, name, theme and counters, and derives display
 * values from them. Companion factories build instances from server response models. cloneDbModel
 * merges a fresh server copy with a stored copy so that the local fields survive a refresh.
 * Numeric status and type codes map to the Status and Type enums, and unknown codes fall back to
 * NONE. The class travels between components as a Parcelable, so its read and write sequences must
 * stay in the same order. ITEM_CALLBACK lets a RecyclerView diff lists of these records keyed by
 * uid.
 */
package com.belrelix.second.phone.secondphone.io.db.phone

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import com.belrelix.second.phone.secondphone.R
import com.belrelix.second.phone.secondphone.newdata.remote.UserInfoPhoneResponseModel
import com.belrelix.second.phone.secondphone.newdata.remote.UserResponseApiModel
import com.belrelix.second.phone.secondphone.util.ColorsManager
import com.belrelix.second.phone.secondphone.util.formatToPhone
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

/**
 * The constructor parameters hold the server-side state; isSelected is the only one the factories
 * do not take from the server, and they pass false or the stored value instead.
 */
class PhoneDbModel(
    val phoneId: Int,
    var type: Int,
    var status: Int,
    val phoneNumber: String,
    var isActive: Boolean,
    val minutes: Int,
    val messages: Int,
    var expirationDate: String,
    var lockedDate: String?,
    val isMessagesAllowed: Boolean,
    val isVoiceAllowed: Boolean,
    val country: String,
    var isSelected: Boolean
) : Parcelable {

    /**
     * Local identifier that stays null until it is set from a stored copy; ITEM_CALLBACK uses it
     * as the item identity.
     */
    var uid: Int? = null

    var name: String? = null

    /**
     * Index into ColorsManager.Themes.values(); the default -1, like any out-of-range index, makes
     * getPhoneColorResId fall back to blueColorPrimary.
     */
    var themeOrdinal: Int = -1

    var recentsCount: Int = 0

    var smsCount: Int = 0

    /**
     * Both flags go through phoneStatus, so an unknown status code yields NONE and both flags are
     * false.
     */
    val isNumberExpired: Boolean
        get() = phoneStatus == Status.EXPIRED

    val isNumberLocked: Boolean
        get() = phoneStatus == Status.LOCKED

    val formattedPhoneNumber: String
        get() = phoneNumber.formatToPhone()

    /**
     * Reformats lockedDate from DATE_FORMAT_PATTERN to day.month.two-digit-year for a header. A
     * null or empty value gives "-", and a non-empty string that does not match the pattern makes
     * parse throw ParseException.
     */
    val lockedDateForHeaderFormat: String
        get() = when {
            (lockedDate == null || lockedDate!!.isEmpty()) -> "-"
            else -> {
                val lastActiveNumberExpirationDate =
                    SimpleDateFormat(DATE_FORMAT_PATTERN, Locale.US).parse(lockedDate)
                val modifiedDateHeader = SimpleDateFormat("dd.MM.yy", Locale.US)
                modifiedDateHeader.format(lastActiveNumberExpirationDate)
            }
        }

    /**
     * Counts whole days until expirationDate, plus one. The millisecond difference is divided by a
     * day (86,400,000 ms) with integer division, then 1 is added: 36 hours ahead gives 1 + 1 = 2,
     * and 5 hours ahead gives 0 + 1 = 1. Results at or below zero become 0, and an EXPIRED status
     * returns 0 without parsing the date.
     */
    val expirationDaysLeft: Int
        get() {
            return if (status == Status.EXPIRED.code) 0
            else {
                val currentDateCalendar = Calendar.getInstance()
                currentDateCalendar.timeZone = TimeZone.getTimeZone("UTC")
                val expirationDateFromString =
                    SimpleDateFormat(DATE_FORMAT_PATTERN, Locale.US).parse(expirationDate)

                // get days left
                val expirationDateCalendar = Calendar.getInstance()
                val expirationTimeZone = TimeZone.getTimeZone("UTC")
                expirationDateCalendar.timeZone = expirationTimeZone
                expirationDateCalendar.time = expirationDateFromString
                val dayInMillis = 1000 * 60 * 60 * 24.toLong()
                val diff: Long =
                    expirationDateCalendar.timeInMillis - currentDateCalendar.timeInMillis

                var daysLeft: Long = diff / dayInMillis
                daysLeft = daysLeft + 1
                if (daysLeft > 0) daysLeft.toInt()
                else 0
            }
        }

    /**
     * Status and type are stored as raw codes; these getters map them to enums, and unknown codes
     * become NONE.
     */
    val phoneStatus: Status
        get() = Status.getStatusByCode(status)

    val phoneType: Type
        get() = Type.getTypeByCode(type)

    /**
     * Returns the resolved color value from ContextCompat.getColor, not a resource id. It uses the
     * theme's primaryColor when themeOrdinal is a valid index into Themes, and blueColorPrimary
     * otherwise.
     */
    fun getPhoneColorResId(context: Context): Int {
        return ContextCompat.getColor(
            context,
            if (themeOrdinal < 0 || themeOrdinal >= ColorsManager.Themes.values().size)
                R.color.blueColorPrimary
            else ColorsManager.Themes.values()[themeOrdinal].primaryColor
        )
    }

    fun hasName(): Boolean {
        return name != null && name!!.isNotEmpty()
    }

    /**
     * Matches on the raw phoneNumber string only, whereas equals compares every server field.
     */
    fun isPhoneNumbersEqual(anotherPhone: PhoneDbModel): Boolean {
        return phoneNumber == anotherPhone.phoneNumber
    }

    /**
     * The number and the selection flag have no separator between them, so the output is the
     * number followed directly by true or false, then a space and the name or null.
     */
    override fun toString(): String {
        return "$phoneNumber$isSelected $name"
    }

    // Function checks whether two PhoneDbModels are actually the same.
    override fun equals(other: Any?): Boolean {
        // Compares only the twelve server-provided fields and ignores isSelected, uid, name,
        // themeOrdinal and the counters, so a stored copy and a freshly fetched copy of the same
        // number compare equal.
        if (this === other) return true
        if (other !is PhoneDbModel) return false

        if (phoneId != other.phoneId) return false
        if (type != other.type) return false
        if (status != other.status) return false
        if (phoneNumber != other.phoneNumber) return false
        if (isActive != other.isActive) return false
        if (minutes != other.minutes) return false
        if (messages != other.messages) return false
        if (expirationDate != other.expirationDate) return false
        if (lockedDate != other.lockedDate) return false
        if (isMessagesAllowed != other.isMessagesAllowed) return false
        if (isVoiceAllowed != other.isVoiceAllowed) return false
        if (country != other.country) return false

        return true
    }

    /**
     * Hashes exactly the twelve fields that equals compares, which keeps the hashes of equal
     * objects equal; a null lockedDate contributes 0.
     */
    override fun hashCode(): Int {
        var result = phoneId
        result = 31 * result + type
        result = 31 * result + status
        result = 31 * result + phoneNumber.hashCode()
        result = 31 * result + isActive.hashCode()
        result = 31 * result + minutes
        result = 31 * result + messages
        result = 31 * result + expirationDate.hashCode()
        result = 31 * result + (lockedDate?.hashCode() ?: 0)
        result = 31 * result + isMessagesAllowed.hashCode()
        result = 31 * result + isVoiceAllowed.hashCode()
        result = 31 * result + country.hashCode()
        return result
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. The non-null strings are
     * asserted with !!, and isSelected is read as an Int while the other booleans are read as
     * bytes, matching the writes.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readByte() != 0.toByte(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readString()!!,
        parcel.readInt() == 1
    ) {
        // Fields outside the primary constructor follow it in the parcel; uid goes through
        // readValue so that a null survives the round trip.
        uid = parcel.readValue(Int::class.java.classLoader) as? Int
        name = parcel.readString()
        recentsCount = parcel.readInt()
        themeOrdinal = parcel.readInt()
    }

    /**
     * Any field added here must be read back at the same position in the Parcel constructor;
     * smsCount is not part of the parcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(phoneId)
        parcel.writeInt(type)
        parcel.writeInt(status)
        parcel.writeString(phoneNumber)
        parcel.writeByte(if (isActive) 1 else 0)
        parcel.writeInt(minutes)
        parcel.writeInt(messages)
        parcel.writeString(expirationDate)
        parcel.writeString(lockedDate)
        parcel.writeByte(if (isMessagesAllowed) 1 else 0)
        parcel.writeByte(if (isVoiceAllowed) 1 else 0)
        parcel.writeString(country)
        parcel.writeInt(if (isSelected) 1 else 0)
        parcel.writeValue(uid)
        parcel.writeString(name)
        parcel.writeInt(recentsCount)
        parcel.writeInt(themeOrdinal)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Codes are the numeric values stored in status; NONE (-1) is the fallback for codes not
     * listed.
     */
    enum class Status(val code: Int) {
        EXPIRED(0),
        ACTIVE(1),
        DELETED(2),
        NONE(-1),
        LOCKED(3);

        companion object {

            /**
             * Scans every constant and keeps the last match; the codes are distinct, so 3 gives
             * LOCKED and an unlisted code such as 5 gives NONE.
             */
            fun getStatusByCode(code: Int): Status {
                var result = NONE
                for (strategy in values()) {
                    if (strategy.code == code) {
                        result = strategy
                    }
                }
                return result
            }
        }
    }

    /**
     * No constant has code 1, so getTypeByCode(1) returns NONE, as does any code other than 0 or
     * 2.
     */
    enum class Type(val code: Int) {
        CONSUMABLES(0),
        SUBSCRIPTIONS(2),
        NONE(-1);

        companion object {
            fun getTypeByCode(code: Int): Type {
                var result = NONE
                for (possibility in values()) {
                    if (possibility.code == code) {
                        result = possibility
                    }
                }
                return result
            }
        }
    }

    /**
     * Android looks up this companion as the Parcelable.Creator by the name CREATOR; it also holds
     * the factories and shared constants.
     */
    companion object CREATOR : Parcelable.Creator<PhoneDbModel> {
        const val PHONE_NUMBER = "phone_number"
        const val UID = "uid"
        const val RECENTS_COUNT = "recents_count"
        /**
         * Pattern for the expirationDate and lockedDate strings; the Z is a quoted literal, not a
         * zone field.
         */
        const val DATE_FORMAT_PATTERN = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"

        /**
         * Copies the server fields one to one. isSelected starts false, and the local fields keep
         * their defaults (uid null, themeOrdinal -1, counters 0).
         */
        fun getPhoneDbModel(userInfoPhoneResponseModel: UserInfoPhoneResponseModel): PhoneDbModel {
            return PhoneDbModel(
                userInfoPhoneResponseModel.id,
                userInfoPhoneResponseModel.type,
                userInfoPhoneResponseModel.status,
                userInfoPhoneResponseModel.phoneNumber,
                userInfoPhoneResponseModel.isActive,
                userInfoPhoneResponseModel.minutes,
                userInfoPhoneResponseModel.messages,
                userInfoPhoneResponseModel.expirationDate,
                userInfoPhoneResponseModel.lockedDate,
                userInfoPhoneResponseModel.isMessagesAllowed,
                userInfoPhoneResponseModel.isVoiceAllowed,
                userInfoPhoneResponseModel.country,
                false
            )
        }

        fun getPhoneDbModelList(listOfUserInfoPhoneResponseModel: List<UserInfoPhoneResponseModel>): List<PhoneDbModel> =
            listOfUserInfoPhoneResponseModel.map { getPhoneDbModel(it) }

        /**
         * Merges a refreshed server copy with a stored one. Every server field comes from
         * phoneDbModelApi, while isSelected, uid, name, recentsCount and themeOrdinal come from
         * phoneDbModelDb, so user settings survive a refresh.
         */
        fun cloneDbModel(
            phoneDbModelApi: PhoneDbModel,
            phoneDbModelDb: PhoneDbModel
        ): PhoneDbModel {
            val phone = PhoneDbModel(
                phoneDbModelApi.phoneId,
                phoneDbModelApi.type,
                phoneDbModelApi.status,
                phoneDbModelApi.phoneNumber,
                phoneDbModelApi.isActive,
                phoneDbModelApi.minutes,
                phoneDbModelApi.messages,
                phoneDbModelApi.expirationDate,
                phoneDbModelApi.lockedDate,
                phoneDbModelApi.isMessagesAllowed,
                phoneDbModelApi.isVoiceAllowed,
                phoneDbModelApi.country,
                phoneDbModelDb.isSelected
            )
            phone.uid = phoneDbModelDb.uid
            phone.name = phoneDbModelDb.name
            phone.recentsCount = phoneDbModelDb.recentsCount
            phone.themeOrdinal = phoneDbModelDb.themeOrdinal
            return phone
        }

        /**
         * Uses the same mapping as getPhoneDbModel, but reads from UserResponseApiModel;
         * isSelected is false.
         */
        fun fromApi(api: UserResponseApiModel): PhoneDbModel {
            return PhoneDbModel(
                api.id, api.type, api.status, api.phoneNumber, api.isActive,
                api.minutes, api.messages, api.expirationDate, api.lockedDate,
                api.isMessagesAllowed, api.isVoiceAllowed, api.country, false
            )
        }

        /**
         * Two items are the same row when their uids match. The content check also compares the
         * local name, themeOrdinal and isSelected, so a rename or theme change rebinds the row;
         * recentsCount and smsCount are left out.
         */
        val ITEM_CALLBACK = object : DiffUtil.ItemCallback<PhoneDbModel>() {
            override fun areItemsTheSame(oldItem: PhoneDbModel, newItem: PhoneDbModel): Boolean =
                oldItem.uid == newItem.uid

            override fun areContentsTheSame(oldItem: PhoneDbModel, newItem: PhoneDbModel): Boolean =
                oldItem.uid == newItem.uid
                        && oldItem.isActive == newItem.isActive
                        && oldItem.isMessagesAllowed == newItem.isMessagesAllowed
                        && oldItem.isVoiceAllowed == newItem.isVoiceAllowed
                        && oldItem.isSelected == newItem.isSelected
                        && oldItem.phoneId == newItem.phoneId
                        && oldItem.type == newItem.type
                        && oldItem.status == newItem.status
                        && oldItem.phoneNumber == newItem.phoneNumber
                        && oldItem.minutes == newItem.minutes
                        && oldItem.messages == newItem.messages
                        && oldItem.expirationDate == newItem.expirationDate
                        && oldItem.lockedDate == newItem.lockedDate
                        && oldItem.country == newItem.country
                        && oldItem.name == newItem.name
                        && oldItem.themeOrdinal == newItem.themeOrdinal
        }

        override fun createFromParcel(parcel: Parcel): PhoneDbModel {
            return PhoneDbModel(parcel)
        }

        /**
         * Returns the null-filled array that the Parcelable machinery fills when reading arrays of
         * this type.
         */
        override fun newArray(size: Int): Array<PhoneDbModel?> {
            return arrayOfNulls(size)
        }
    }
}

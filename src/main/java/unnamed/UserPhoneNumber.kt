/*
 * Models one phone number the user owns, with its capabilities, tariff, dates and status. Flags
 * derived from status and tariff are computed once at construction. withPrimary builds a copy that
 * differs only in the primary flag. equals, hashCode and toString cover all 22 constructor fields
 * by value.
 */
package unnamed

import java.util.Date

class UserPhoneNumber(
    val id : Long,
    val number: String,
    val numberProvider: CallProviderType,
    val active : Boolean,
    val status : ExpiryState,
    val expirationDate : Date,
    val setupDate : Date,
    val pool: Boolean,
    val country : String,
    val prefix : String,
    val voice : Boolean,
    val sms : Boolean,
    val mms : Boolean,
    val voiceMail: Boolean,
    val voiceMailEnabled: Boolean,
    val voiceMailGreetingId : Long?,
    val shouldVerify : Boolean,
    val addressType: StoredNumberRegion,
    val tariffId : Int,
    val tariffCode : String,
    val tariffGroup : Int,
    var isPrimary : Boolean
) {

    /**
     * ACTIVE and LOCKED both count as usable, and any other status does not. These flags stay
     * correct because status is a val.
     */
    val isUsable = status == ExpiryState.ACTIVE || status == ExpiryState.LOCKED
    val isActive = status == ExpiryState.ACTIVE
    val isLocked = status == ExpiryState.LOCKED
    /**
     * All three tariff fields must match: tariffId 0 and tariffGroup 0 with any other tariffCode
     * are not free.
     */
    val isFreeTariff = tariffId == 0 && tariffGroup == 0 && tariffCode == "1num.free.3d"

    /**
     * Returns a new instance rather than setting the var, so the receiver is unchanged. The
     * arguments are positional, so their order must match the constructor, and swapping two
     * adjacent Booleans such as voice and sms would still compile.
     */
    fun withPrimary(isPrimary: Boolean): UserPhoneNumber =
        UserPhoneNumber(
            id ,
            number ,
            numberProvider ,
            active ,
            status ,
            expirationDate ,
            setupDate ,
            pool ,
            country ,
            prefix ,
            voice ,
            sms ,
            mms ,
            voiceMail ,
            voiceMailEnabled,
            voiceMailGreetingId ,
            shouldVerify ,
            addressType,
            tariffId ,
            tariffCode ,
            tariffGroup ,
            isPrimary
        )

    /**
     * Compares every field including isPrimary, so a number and its withPrimary copy with the flag
     * flipped are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same runtime class; null or any other type returns false here.
        if (javaClass != other?.javaClass) return false

        other as UserPhoneNumber

        if (id != other.id) return false
        if (number != other.number) return false
        if (numberProvider != other.numberProvider) return false
        if (active != other.active) return false
        if (status != other.status) return false
        // Date equality compares the millisecond time values.
        if (expirationDate != other.expirationDate) return false
        if (setupDate != other.setupDate) return false
        if (pool != other.pool) return false
        if (country != other.country) return false
        if (prefix != other.prefix) return false
        if (voice != other.voice) return false
        if (sms != other.sms) return false
        if (mms != other.mms) return false
        if (voiceMail != other.voiceMail) return false
        if (voiceMailEnabled != other.voiceMailEnabled) return false
        // Two null greeting ids are equal.
        if (voiceMailGreetingId != other.voiceMailGreetingId) return false
        if (shouldVerify != other.shouldVerify) return false
        if (addressType != other.addressType) return false
        if (tariffId != other.tariffId) return false
        if (tariffCode != other.tariffCode) return false
        if (tariffGroup != other.tariffGroup) return false
        if (isPrimary != other.isPrimary) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds the same fields as equals, in the same order, each step multiplying by 31, so
        // equal objects get equal hashes. Int overflow simply wraps around.
        var result = id.hashCode()
        result = 31 * result + number.hashCode()
        result = 31 * result + numberProvider.hashCode()
        result = 31 * result + active.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + expirationDate.hashCode()
        result = 31 * result + setupDate.hashCode()
        result = 31 * result + pool.hashCode()
        result = 31 * result + country.hashCode()
        result = 31 * result + prefix.hashCode()
        result = 31 * result + voice.hashCode()
        result = 31 * result + sms.hashCode()
        result = 31 * result + mms.hashCode()
        result = 31 * result + voiceMail.hashCode()
        result = 31 * result + voiceMailEnabled.hashCode()
        // A null greeting id contributes 0.
        result = 31 * result + (voiceMailGreetingId?.hashCode() ?: 0)
        result = 31 * result + shouldVerify.hashCode()
        result = 31 * result + addressType.hashCode()
        // The Int fields tariffId and tariffGroup add their own value directly.
        result = 31 * result + tariffId
        result = 31 * result + tariffCode.hashCode()
        result = 31 * result + tariffGroup
        result = 31 * result + isPrimary.hashCode()
        return result
    }

    override fun toString(): String {
        // Prints every field, including the full number.
        return "UserPhoneNumber(id=$id, number=$number, numberProvider=$numberProvider, active=$active, status=$status, " +
                "expirationDate=$expirationDate, setupDate=$setupDate, pool=$pool, country=$country, prefix=$prefix, " +
                "voice=$voice, sms=$sms, mms=$mms, voiceMail=$voiceMail, voiceMailEnabled=$voiceMailEnabled, " +
                "voiceMailGreetingId=$voiceMailGreetingId, shouldVerify=$shouldVerify, addressType=$addressType, " +
                "tariffId=$tariffId, tariffCode=$tariffCode, tariffGroup=$tariffGroup, isPrimary=$isPrimary)"
    }

}

/*
 * Carries the arguments of the number-selection screen so they can travel inside a Bundle.
 * writeToParcel and CREATOR must match field by field, in the same order: two strings, a presence
 * flag with an optional tariff id, a boolean stored as an int, two enum names and an optional
 * subcase string. Adding or moving a field means changing both sides together. Equality and
 * hashing cover all seven fields.
 */
package com.belrelix.second.phone.feature.number.ui.v2.number

import android.os.Parcel
import android.os.Parcelable
import unnamed.ScreenKind
import unnamed.SubscriptionSource

class NewSelectNumberArgs(
    val isoCountry: String,
    val isoState: String?,
    val tariffId: Int?,
    val forVerification: Boolean,
    val subscriptionSource: SubscriptionSource,
    val subscriptionType: ScreenKind,
    val verificationSubcase: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(isoCountry)
        parcel.writeString(isoState)
        // A presence flag precedes the optional tariff id
        if (tariffId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(tariffId)
        }
        // The boolean is written as 1 or 0, and the reader treats any non-zero int as true.
        parcel.writeInt(if (forVerification) 1 else 0)
        // Enums are stored by constant name, so renaming a constant makes valueOf throw
        // IllegalArgumentException for parcels written before the rename.
        parcel.writeString(subscriptionSource.name)
        parcel.writeString(subscriptionType.name)
        parcel.writeString(verificationSubcase)
    }

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is NewSelectNumberArgs -> false
        isoCountry != other.isoCountry -> false
        isoState != other.isoState -> false
        tariffId != other.tariffId -> false
        forVerification != other.forVerification -> false
        subscriptionSource != other.subscriptionSource -> false
        subscriptionType != other.subscriptionType -> false
        verificationSubcase != other.verificationSubcase -> false
        else -> true
    }

    override fun hashCode(): Int {
        var result = isoCountry.hashCode()
        // Null optional fields add 0 to the hash, so two instances that are both missing isoState
        // still hash the same.
        result = 31 * result + (isoState?.hashCode() ?: 0)
        result = 31 * result + (tariffId?.hashCode() ?: 0)
        result = 31 * result + forVerification.hashCode()
        result = 31 * result + subscriptionSource.hashCode()
        result = 31 * result + subscriptionType.hashCode()
        result = 31 * result + (verificationSubcase?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = "NewSelectNumberArgs(isoCountry=$isoCountry, isoState=$isoState, tariffId=$tariffId, forVerification=$forVerification, subscriptionSource=$subscriptionSource, subscriptionType=$subscriptionType, verificationSubcase=$verificationSubcase)"

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<NewSelectNumberArgs> {
            override fun createFromParcel(parcel: Parcel): NewSelectNumberArgs {
                // Kotlin evaluates the arguments left to right, so the reads happen in write
                // order. For the tariff, the stream 0 gives null without reading a second int,
                // while 1, 42 gives 42.
                return NewSelectNumberArgs(
                    parcel.readString()!!,
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readInt() != 0,
                    SubscriptionSource.valueOf(parcel.readString()!!),
                    parcel.readString()!!.let { ScreenKind.valueOf(it) },
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<NewSelectNumberArgs?> {
                return arrayOfNulls(size)
            }
        }
    }

}

/*
 * Carries the arguments for the set-number screen across a Parcel. It writes its fields in a fixed
 * order and reads them back in that same order. Enums travel by constant name, and the nullable
 * integer travels behind a presence marker.
 */
package com.belrelix.second.phone.feature.number.ui.v2.last

import android.os.Parcel
import android.os.Parcelable
import unnamed.ScreenKind
import unnamed.SubscriptionSource

data class SetNumberArgs(
    val isoCountry: String,
    val phoneNumber: String,
    val tariffGroup: Int?,
    val forVerification: Boolean,
    val subscriptionSource: SubscriptionSource,
    val subscriptionType: ScreenKind,
    val verificationSubcase: String?
) : Parcelable {
    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(isoCountry)
        dest.writeString(phoneNumber)
        // Presence marker followed by the value when set
        if (tariffGroup == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // For example, tariffGroup 5 writes 1 and then 5, while null writes only 0.
            dest.writeInt(tariffGroup)
        }
        dest.writeInt(if (forVerification) 1 else 0)
        // Stored by name, so renaming an enum constant makes valueOf throw when the Parcel is
        // read.
        dest.writeString(subscriptionSource.name)
        dest.writeString(subscriptionType.name)
        dest.writeString(verificationSubcase)
    }

    companion object CREATOR : Parcelable.Creator<SetNumberArgs> {
        /**
         * Reads must follow the exact order of writeToParcel. The !! calls throw if a required
         * string comes back null.
         */
        override fun createFromParcel(parcel: Parcel) = SetNumberArgs(
            isoCountry = parcel.readString()!!,
            phoneNumber = parcel.readString()!!,
            tariffGroup = when (parcel.readInt()) {
                // Any nonzero marker means a second int follows.
                0 -> null
                else -> parcel.readInt()
            },
            forVerification = parcel.readInt() != 0,
            subscriptionSource = SubscriptionSource.valueOf(parcel.readString()!!),
            subscriptionType = ScreenKind.valueOf(parcel.readString()!!),
            verificationSubcase = parcel.readString()
        )

        /**
         * Needed by the Creator contract, it returns an array of nulls of the requested size.
         */
        override fun newArray(size: Int): Array<SetNumberArgs?> = arrayOfNulls(size)
    }
}

/*
 * Carries the screen arguments (country code, optional tariff id and two enum settings) across a
 * Parcel so they can be stored in a Bundle. writeToParcel and CREATOR.createFromParcel must handle
 * the fields in the same order and with the same encoding, or reading picks up the wrong values.
 */
package com.belrelix.second.phone.feature.number.ui.v2.state

import android.os.Parcel
import android.os.Parcelable
import unnamed.ScreenKind
import unnamed.SubscriptionSource

data class NewSelectStateArgs(
    val isoCountry: String,
    val tariffId: Int?,
    val subscriptionSource: SubscriptionSource,
    val subscriptionType: ScreenKind
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Field order here sets the read order in createFromParcel, so any new field must be added in
     * the same place in both.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(isoCountry)
        // Presence flag, followed by the value when it is set
        when (tariffId) {
            null -> dest.writeInt(0)
            else -> {
                dest.writeInt(1)
                dest.writeInt(tariffId)
            }
        }
        // Enums are stored by name, so renaming a constant breaks reading of parcels written with
        // the old name.
        dest.writeString(subscriptionSource.name)
        dest.writeString(subscriptionType.name)
    }

    companion object CREATOR : Parcelable.Creator<NewSelectStateArgs> {
        /**
         * valueOf throws IllegalArgumentException on an unknown name, and the `!!` calls throw if
         * a string was written as null.
         */
        override fun createFromParcel(parcel: Parcel): NewSelectStateArgs = NewSelectStateArgs(
            isoCountry = parcel.readString()!!,
            tariffId = if (parcel.readInt() == 0) null else parcel.readInt(),
            subscriptionSource = SubscriptionSource.valueOf(parcel.readString()!!),
            subscriptionType = ScreenKind.valueOf(parcel.readString()!!)
        )

        override fun newArray(size: Int): Array<NewSelectStateArgs?> = arrayOfNulls(size)
    }
}

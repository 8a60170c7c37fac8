/*
 * Carries the country, the optional state and the optional tariff used for number selection, and
 * parcels them by hand, so writeToParcel and createFromParcel must keep the same field order.
 */
package com.belrelix.second.phone.feature.number.ui.number

import android.os.Parcel
import android.os.Parcelable

data class SelectNumberArgs(
    val isoCountry: String,
    val isoState: String?,
    val tariffId: Int?
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(isoCountry)
        dest.writeString(isoState)
        // A nullable Int is written as a presence flag: 0 for null, or 1 followed by the value.
        // For example, tariffId 7 is written as 1, 7.
        tariffId.let {
            if (it == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(it)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    internal companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SelectNumberArgs> = ParcelCreator()
    }

    internal class ParcelCreator : Parcelable.Creator<SelectNumberArgs> {
        override fun createFromParcel(parcel: Parcel): SelectNumberArgs {
            // readString()!! throws if isoCountry comes back null, and the tariff flag decides
            // whether a second int is read.
            return SelectNumberArgs(
                isoCountry = parcel.readString()!!,
                isoState = parcel.readString(),
                tariffId = parcel.run { if (readInt() == 0) null else readInt() },
            )
        }

        override fun newArray(size: Int): Array<SelectNumberArgs?> {
            return arrayOfNulls(size)
        }
    }
}

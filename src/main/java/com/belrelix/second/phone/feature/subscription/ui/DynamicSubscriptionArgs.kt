/*
 * Packs a source, a dialog type and an optional tariff group id into a Parcel by hand.
 * writeToParcel and CREATOR must read and write the same fields in the same order.
 */
package com.belrelix.second.phone.feature.subscription.ui

import android.os.Parcel
import android.os.Parcelable
import unnamed.DialogType
import unnamed.EntryPoint

data class DynamicSubscriptionArgs(
    val source: EntryPoint,
    val type: DialogType,
    val tariffGroupId: Int?
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<DynamicSubscriptionArgs> {
        override fun createFromParcel(parcel: Parcel): DynamicSubscriptionArgs {
            // A flag of 0 gives null, otherwise the next int is the id, e.g. 1 then 42 gives 42.
            return DynamicSubscriptionArgs(
                source = EntryPoint.valueOf(parcel.readString()!!),
                type = DialogType.valueOf(parcel.readString()!!),
                tariffGroupId = if (parcel.readInt() == 0) null else parcel.readInt(),
            )
        }

        override fun newArray(size: Int): Array<DynamicSubscriptionArgs?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(source.name)
        parcel.writeString(type.name)
        // The 0/1 flag keeps null apart from a real id of 0.
        if (tariffGroupId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(tariffGroupId)
        }
    }
}

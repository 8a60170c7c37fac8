/*
 * Carries the country code, phone number and optional tariff group into the address verification
 * screen as a hand-written Parcelable. The creator must read the fields in exactly the order
 * writeToParcel writes them.
 */
package com.belrelix.second.phone.feature.number.ui.address

import android.os.Parcel
import android.os.Parcelable

data class AddressVerificationArgs(
    val isoCountry: String,
    val phoneNumber: String,
    val tariffGroup: Int?
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(isoCountry)
        writeString(phoneNumber)

        // A flag precedes the value: 0 means null, and 1 means a value follows. For example, a
        // tariffGroup of 5 writes 1 and then 5.
        if(tariffGroup == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(tariffGroup)
        }
    }
    
    class AddressArgsCreator : Parcelable.Creator<AddressVerificationArgs>{
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            // The !! operator throws if either string was written as null. The flag is read before
            // the group value, matching the write order.
            AddressVerificationArgs(
                isoCountry = readString()!!,
                phoneNumber = readString()!!,
                tariffGroup = if(readInt() == 0) null else readInt()
            )
        }
        override fun newArray(size: Int) = arrayOfNulls<AddressVerificationArgs>(size)
    }
    
    companion object {
        @JvmField
        val CREATOR = AddressArgsCreator()
    }
}

/*
 * Parcelable arguments for the number country picker, holding an optional tariff id and the
 * NumberCountrySource. Fields are written in a fixed order that the creator must mirror.
 */
package com.belrelix.second.phone.feature.number.ui.country

import android.os.Parcel
import android.os.Parcelable
import unnamed.NumberCountrySource

data class SelectNumberCountryArgs(
    val tariffId: Int?,
    val source: NumberCountrySource
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        // As with other nullable ints, the flag 0 stands for null, and 1 is followed by the id.
        if(tariffId == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(tariffId)
        }
        
        // The enum is stored by name and rebuilt with valueOf, so an unknown name throws on read.
        writeString(source.name)
    }
    
    class CountryArgsCreator : Parcelable.Creator<SelectNumberCountryArgs>{
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            SelectNumberCountryArgs(
                tariffId = if(readInt() == 0) null else readInt(),
                source = NumberCountrySource.valueOf(readString()!!)
            )
        }
        override fun newArray(size: Int) = arrayOfNulls<SelectNumberCountryArgs>(size)
    }
    
    companion object {
        @JvmField
        val CREATOR = CountryArgsCreator()
    }
}

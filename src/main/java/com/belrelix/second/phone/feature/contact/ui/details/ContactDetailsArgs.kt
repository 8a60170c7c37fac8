/*
 * Carries a contact id and a ChooseMessageParticipantScreenLabel constant through a Parcel.
 * writeToParcel writes the id and then the constant's name. createFromParcel reads them back in
 * that order, so the two methods must stay in step.
 */
package com.belrelix.second.phone.feature.contact.ui.details

import android.os.Parcel
import android.os.Parcelable
import unnamed.ChooseMessageParticipantScreenLabel

data class ContactDetailsArgs(
    val contactId: Long,
    val source: ChooseMessageParticipantScreenLabel
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(contactId)
        parcel.writeString(source.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ContactDetailsArgs> {
        override fun createFromParcel(parcel: Parcel): ContactDetailsArgs {
            // readString() is asserted non-null, and valueOf throws for any name that matches no
            // constant.
            return ContactDetailsArgs(parcel.readLong(), ChooseMessageParticipantScreenLabel.valueOf(parcel.readString()!!))
        }

        override fun newArray(size: Int): Array<ContactDetailsArgs?> {
            return arrayOfNulls(size)
        }
    }
}

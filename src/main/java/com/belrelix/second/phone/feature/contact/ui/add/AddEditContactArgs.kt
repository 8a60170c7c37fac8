/*
 * Packs the add/edit contact screen's arguments into a Parcel so they can travel in a fragment
 * argument Bundle; writeToParcel and createFromParcel must keep the same field order.
 */
package com.belrelix.second.phone.feature.contact.ui.add

import android.os.Parcel
import android.os.Parcelable
import unnamed.ContactOrigin

data class AddEditContactArgs(
  val source: ContactOrigin,
  val contactId: Long?,
  val number: String?,
  val name: String?
) : Parcelable {

  override fun describeContents(): Int = 0

  override fun writeToParcel(
    parcel: Parcel,
    flags: Int
  ) {
    parcel.writeString(source.name)
    // A Parcel long cannot hold null, so a 0/1 flag goes first: a null id writes just 0, while id
    // 42 writes 1 then 42.
    if (contactId == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeLong(contactId)
    }
    parcel.writeString(number)
    parcel.writeString(name)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<AddEditContactArgs> = ParcelCreator()
  }

  class ParcelCreator : Parcelable.Creator<AddEditContactArgs> {
    override fun createFromParcel(parcel: Parcel) = AddEditContactArgs(
      source = ContactOrigin.valueOf(parcel.readString()!!),
      contactId = if (parcel.readInt() == 0) null else parcel.readLong(),
      number = parcel.readString(),
      name = parcel.readString(),
    )

    override fun newArray(size: Int): Array<AddEditContactArgs?> = arrayOfNulls(size)
  }

}

package com.belrelix.second.phone.feature.message.ui.chat

import android.os.Parcel
import android.os.Parcelable
import unnamed.ChatOrigin

data class ChatArgs(
    val userNumber: String,
    val contactNumber: String,
    val from: ChatOrigin
) : Parcelable {

    /** The chat's own number (the sender of outgoing messages), as the chat screen reads it. */
    val contactId: String get() = userNumber

    /** The other party's number, as the chat screen reads it. */
    val phoneNumber: String get() = contactNumber

    companion object {

        @Suppress("unused")
        @JvmField
        val CREATOR = object : Parcelable.Creator<ChatArgs> {
            override fun createFromParcel(parcel: Parcel) = ChatArgs(parcel)

            override fun newArray(size: Int): Array<ChatArgs?> = arrayOfNulls(size)
        }
    }

    /**
     * Reads must follow the order in writeToParcel. A null string throws here, and an origin name
     * unknown to ChatOrigin makes valueOf throw.
     */
    private constructor(parcel: Parcel) : this(
        userNumber = parcel.readString()!!,
        contactNumber = parcel.readString()!!,
        from = ChatOrigin.valueOf(parcel.readString()!!)
    )

    override fun describeContents(): Int = 0

    /**
     * The origin is stored by enum name, so renaming a ChatOrigin constant breaks restoring saved
     * args.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(userNumber)
            writeString(contactNumber)
            writeString(from.name)
        }
    }

}

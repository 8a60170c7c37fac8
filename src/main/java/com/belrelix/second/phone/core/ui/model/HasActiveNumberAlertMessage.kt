/*
 * A confirmation dialog about a phone number the user already has active. The number is inserted
 * into both the formatted message text and the positive button label. Only the number is
 * parcelled, and the creator rebuilds the whole dialog from it, so every other field is fixed by
 * the constructor call above.
 */
package com.belrelix.second.phone.core.ui.model

import android.os.Parcel
import android.os.Parcelable
import com.belrelix.second.phone.R
import unnamed.ResultBase

class HasActiveNumberAlertMessage(val number: String) : AlertMessageUi(
    titleRes = 0,
    positiveButton = AlertMessageUi.ButtonLabel.TextLabel(R.string.free_number_button_with_active_number_ok, number),
    negativeButton = AlertMessageUi.ButtonLabel.TextLabel(R.string.free_number_button_no_thanks, null),
    text = AlertText.TextResFormatted(R.string.free_number_with_active_message, listOf(number)),
    key = Key.KEY
) {

    override fun describeContents(): Int = 0

    /**
     * The number is the sole field written, so it must be the first and only value
     * createFromParcel reads.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(number)
    }

    class Key(name: String) : ResultBase<Unit>(name) {
        companion object {
            val KEY = Key("HasActiveNumberAlertMessageKey")
        }
    }

    class ParcelCreator : Parcelable.Creator<HasActiveNumberAlertMessage> {

        /**
         * If the stored string was null, the !! throws a NullPointerException instead of building
         * a dialog without a number.
         */
        override fun createFromParcel(parcel: Parcel): HasActiveNumberAlertMessage = HasActiveNumberAlertMessage(
            number = parcel.readString()!!
        )

        override fun newArray(size: Int): Array<HasActiveNumberAlertMessage?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HasActiveNumberAlertMessage> = ParcelCreator()
    }
}

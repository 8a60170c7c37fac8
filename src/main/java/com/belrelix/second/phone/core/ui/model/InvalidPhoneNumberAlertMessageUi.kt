/*
 * A single-button alert shown when a phone number is not valid, with its title and text passed as
 * resource ids. Writing puts one marker int into the parcel, and reading consumes it and returns
 * the companion instance. Callers should use that instance, since a separately constructed one is
 * replaced by it after parcelling.
 */
package com.belrelix.second.phone.core.ui.model

import android.os.Parcel
import android.os.Parcelable
import com.belrelix.second.phone.R

class InvalidPhoneNumberAlertMessageUi(
    title: Int,
    text: Int,
    positiveButton: AlertMessageUi.ButtonLabel,
) : AlertMessageUi(
    titleRes = title,
    textRes = text,
    positiveButton = positiveButton
) {

    override fun describeContents(): Int = 0

    // Shared instance: only a marker value is written
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    class ParcelCreator : Parcelable.Creator<InvalidPhoneNumberAlertMessageUi> {

        override fun createFromParcel(parcel: Parcel): InvalidPhoneNumberAlertMessageUi {
            // The marker is read only to advance past it; its value does not affect the result.
            parcel.readInt()
            return instance
        }

        override fun newArray(size: Int): Array<InvalidPhoneNumberAlertMessageUi?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val instance = InvalidPhoneNumberAlertMessageUi(
            title = R.string.error_number_is_not_valid_title,
            text = R.string.error_number_is_not_valid_text,
            positiveButton = AlertMessageUi.ButtonLabel.TextLabel(R.string.btn_ok, null),
        )

        @JvmField
        val CREATOR: Parcelable.Creator<InvalidPhoneNumberAlertMessageUi> = ParcelCreator()
    }
}

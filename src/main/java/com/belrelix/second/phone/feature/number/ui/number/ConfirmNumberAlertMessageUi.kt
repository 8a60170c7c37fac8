/*
 * Builds the alert that asks the user to confirm a chosen phone number. The number is run through
 * wrapLtr and used as the format argument of the description string, and the alert is tagged with
 * ConfirmNumberRequestKey. Only the number is stored and parceled; the other alert fields are
 * rebuilt from constants whenever the constructor runs again.
 */
package com.belrelix.second.phone.feature.number.ui.number

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.belrelix.second.phone.R
import com.belrelix.second.phone.core.ui.model.AlertMessageUi
import com.belrelix.second.phone.core.ui.model.AlertText
import unnamed.ConfirmNumberRequestKey
import unnamed.wrapLtr

internal class ConfirmNumberAlertMessageUi(
    val number: CharSequence
) : AlertMessageUi(
    titleResId = R.string.number_selection_confirm_number_title,
    icon = AlertText.TextResFormatted(
        resId = R.string.number_selection_confirm_number_description,
        args = listOf(number.toString().wrapLtr())
    ),
    iconResId = R.drawable.ic_alert_icon,
    positiveButton = ButtonLabel.TextLabel(R.string.number_selection_confirm_number_button, null),
    negativeButton = ButtonLabel.TextLabel(R.string.btn_cancel, null),
    event = ConfirmNumberRequestKey
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ConfirmNumberAlertMessageUi) return false

        // The other alert fields are either fixed or derived from number, so comparing number
        // alone decides equality, and hashCode agrees by hashing only number.
        if (number != other.number) return false

        return true
    }

    override fun hashCode(): Int {
        return number.hashCode()
    }

    override fun toString(): String {
        return "ConfirmNumberAlertMessageUi(number=$number)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes only the number, so createFromParcel must read back exactly this one
        // CharSequence.
        TextUtils.writeToParcel(number, dest, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    internal companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ConfirmNumberAlertMessageUi> = ParcelCreator()
    }

    internal class ParcelCreator : Parcelable.Creator<ConfirmNumberAlertMessageUi> {

        override fun createFromParcel(parcel: Parcel): ConfirmNumberAlertMessageUi {
            // Rebuilding through the constructor recomputes the formatted description and the
            // buttons from the restored number.
            return ConfirmNumberAlertMessageUi(TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<ConfirmNumberAlertMessageUi?> {
            return arrayOfNulls(size)
        }
    }
}

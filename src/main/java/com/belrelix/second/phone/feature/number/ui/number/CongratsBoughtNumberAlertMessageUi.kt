/*
 * Builds the success alert shown after a number purchase. The bought number, passed through
 * wrapLtr, is the format argument of the congratulation text, the icon is the success icon, and
 * CongratsBoughtNumberRequestKey is the event. Equality, hashing and parceling all rest on number
 * alone, because the title, icon and buttons are constants and the description comes from number.
 */
package com.belrelix.second.phone.feature.number.ui.number

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.belrelix.second.phone.R
import com.belrelix.second.phone.core.ui.model.AlertMessageUi
import com.belrelix.second.phone.core.ui.model.AlertText
import unnamed.CongratsBoughtNumberRequestKey
import unnamed.wrapLtr

internal class CongratsBoughtNumberAlertMessageUi(
    val number: CharSequence
) : AlertMessageUi(
    titleResId = R.string.number_selection_congrats_title,
    icon = AlertText.TextResFormatted(
        resId = R.string.number_selection_congrats_description,
        args = listOf(number.toString().wrapLtr())
    ),
    iconResId = R.drawable.ic_alert_success,
    positiveButton = ButtonLabel.TextLabel(R.string.number_selection_congrats_button, null),
    negativeButton = ButtonLabel.TextLabel(R.string.btn_cancel, null),
    event = CongratsBoughtNumberRequestKey
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CongratsBoughtNumberAlertMessageUi) return false

        // Two instances with an equal number are equal even when they are different objects, which
        // matches hashCode below.
        if (number != other.number) return false

        return true
    }

    override fun hashCode(): Int {
        return number.hashCode()
    }

    override fun toString(): String {
        return "CongratsBoughtNumberAlertMessageUi(number=$number)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The parcel holds a single CharSequence, so the creator below reads one value back.
        TextUtils.writeToParcel(number, dest, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    internal companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CongratsBoughtNumberAlertMessageUi> = ParcelCreator()
    }

    internal class ParcelCreator : Parcelable.Creator<CongratsBoughtNumberAlertMessageUi> {

        override fun createFromParcel(parcel: Parcel): CongratsBoughtNumberAlertMessageUi {
            // Reconstructs through the primary constructor, which reformats the description from
            // the restored number.
            return CongratsBoughtNumberAlertMessageUi(TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<CongratsBoughtNumberAlertMessageUi?> {
            return arrayOfNulls(size)
        }
    }
}

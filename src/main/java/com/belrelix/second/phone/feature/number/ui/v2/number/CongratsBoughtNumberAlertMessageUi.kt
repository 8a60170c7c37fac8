/*
 * Builds the success alert shown after a number is bought. The number goes in as the only format
 * argument of the description text, next to a success icon, a confirm button, a cancel button and
 * CongratsBoughtNumberResult as its event. Every other argument passed to the parent is a
 * constant. That is why equality, hashing and parceling use only the number, and why Creator can
 * rebuild the whole alert from that one parcelled CharSequence.
 */
package com.belrelix.second.phone.feature.number.ui.v2.number

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.belrelix.second.phone.R
import com.belrelix.second.phone.core.ui.model.AlertMessageUi
import com.belrelix.second.phone.core.ui.model.AlertText
import unnamed.CongratsBoughtNumberResult
import unnamed.wrapLtr

class CongratsBoughtNumberAlertMessageUi(
    val number: CharSequence
) : AlertMessageUi(
    titleResId = R.string.number_selection_congrats_title,
    icon = AlertText.TextResFormatted(
        resId = R.string.number_selection_congrats_description,
        args = listOf(number.toString().wrapLtr())
    ),
    iconResId = R.drawable.ic_alert_success,
    positiveButton = AlertMessageUi.ButtonLabel.TextLabel(R.string.number_selection_congrats_button, null),
    negativeButton = AlertMessageUi.ButtonLabel.TextLabel(R.string.btn_cancel, null),
    event = CongratsBoughtNumberResult
) {

    /**
     * Only the number is compared, because it is the only field here that can differ between
     * instances.
     */
    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is CongratsBoughtNumberAlertMessageUi -> false
            number != other.number -> false
            else -> true
        }
    }

    override fun hashCode(): Int {
        return number.hashCode()
    }

    override fun toString(): String = "CongratsBoughtNumberAlertMessageUi(number=$number)"

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Exactly one CharSequence is written, and createFromParcel must read exactly one back, or
        // the parcel goes out of step.
        TextUtils.writeToParcel(number, parcel, flags)
    }

    class Creator : Parcelable.Creator<CongratsBoughtNumberAlertMessageUi> {

        override fun createFromParcel(parcel: Parcel): CongratsBoughtNumberAlertMessageUi {
            return CongratsBoughtNumberAlertMessageUi(
                TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<CongratsBoughtNumberAlertMessageUi?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CongratsBoughtNumberAlertMessageUi> = Creator()
    }
}

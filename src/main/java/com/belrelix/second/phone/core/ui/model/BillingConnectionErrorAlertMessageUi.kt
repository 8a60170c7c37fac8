/*
 * Defines the preset alert shown when the billing connection fails, with a try-again button, a
 * cancel button and an event taken from BillingConnectionErrorEvents. Parcelling writes one marker
 * int, and the creator consumes it and returns the companion preset, so every unparcelled value is
 * that preset.
 */
package com.belrelix.second.phone.core.ui.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes
import com.belrelix.second.phone.R
import com.belrelix.second.phone.core.ui.model.AlertMessageUi.ButtonLabel
import unnamed.BillingConnectionErrorEvents
import unnamed.ResultBase

class BillingConnectionErrorAlertMessageUi(
    @StringRes titleResId: Int,
    @StringRes messageResId: Int,
    icon: AlertText? = null,
    iconResId: Int = 0,
    positiveButton: ButtonLabel,
    negativeButton: ButtonLabel = ButtonLabel.NoLabel.instance,
    event: ResultBase<*>? = null
) : AlertMessageUi(
    titleResId = titleResId,
    messageResId = messageResId,
    icon = icon,
    iconResId = iconResId,
    positiveButton = positiveButton,
    negativeButton = negativeButton,
    event = event
) {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    companion object {
        val instance = BillingConnectionErrorAlertMessageUi(
            titleResId = R.string.billing_error_connection_title,
            messageResId = R.string.billing_error_connection_message,
            positiveButton = ButtonLabel.TextLabel(R.string.billing_error_connection_try_button, null),
            negativeButton = ButtonLabel.TextLabel(R.string.btn_cancel, null),
            event = BillingConnectionErrorEvents.instance
        )

        @JvmField
        val CREATOR: Parcelable.Creator<BillingConnectionErrorAlertMessageUi> = BillingConnectionErrorCreator()
    }

    class BillingConnectionErrorCreator : Parcelable.Creator<BillingConnectionErrorAlertMessageUi> {
        override fun createFromParcel(parcel: Parcel): BillingConnectionErrorAlertMessageUi {
            parcel.readInt()
            return instance
        }

        /**
         * Returns an array of nulls of the requested length, which is empty when size is 0, for
         * the framework to fill.
         */
        override fun newArray(size: Int): Array<BillingConnectionErrorAlertMessageUi?> = arrayOfNulls(size)
    }
}

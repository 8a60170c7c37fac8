/*
 * Defines the preset alert for a failed subscription purchase: a title, a text and a single OK
 * button, with no event. Like the other presets, it parcels as one marker int, and the creator
 * reads that int back before returning the shared companion instance.
 */
package com.belrelix.second.phone.core.ui.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes
import com.belrelix.second.phone.R
import com.belrelix.second.phone.core.ui.model.AlertMessageUi.ButtonLabel
import unnamed.ResultBase

class BuySubscriptionErrorAlertMessageUi(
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
        /**
         * Only the positive button is given, so negativeButton falls back to
         * ButtonLabel.NoLabel.instance and event falls back to null.
         */
        val instance = BuySubscriptionErrorAlertMessageUi(
            titleResId = R.string.error_subscription_google_play_title,
            messageResId = R.string.error_subscription_google_play_text,
            positiveButton = ButtonLabel.TextLabel(R.string.btn_ok, null)
        )

        @JvmField
        val CREATOR: Parcelable.Creator<BuySubscriptionErrorAlertMessageUi> = BuySubscriptionErrorCreator()
    }

    class BuySubscriptionErrorCreator : Parcelable.Creator<BuySubscriptionErrorAlertMessageUi> {
        override fun createFromParcel(parcel: Parcel): BuySubscriptionErrorAlertMessageUi {
            // Consumes the marker so that later reads from the same parcel start after it.
            parcel.readInt()
            return instance
        }

        override fun newArray(size: Int): Array<BuySubscriptionErrorAlertMessageUi?> = arrayOfNulls(size)
    }
}

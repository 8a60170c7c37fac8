/*
 * Describes one fixed alert about reactivating the account, with two text buttons and an event
 * that is sent back when the alert is answered. The companion holds the single preset. Parcelling
 * writes only a marker int, and the creator reads it back and hands out that same preset, so
 * values given to any other instance are not carried through a parcel.
 */
package com.belrelix.second.phone.core.ui.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes
import com.belrelix.second.phone.R
import com.belrelix.second.phone.core.ui.model.AlertMessageUi.ButtonLabel
import unnamed.ResultBase

class AccountReactivationAlertMessageUi(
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

    /**
     * Event type whose single shared instance, made with a fixed name, is both the preset's event
     * and the event of every Source entry.
     */
    class AccountReactivationEvent(name: String) : ResultBase<Unit>(
        name
    ) {
        companion object {
            val instance = AccountReactivationEvent("AccountReactivation")
        }
    }

    /** The screens that observe this alert's answer, each through the alert's event. */
    enum class Source(val event: AccountReactivationEvent) {
        ONBOARDING(AccountReactivationEvent.instance),
    }

    override fun describeContents(): Int = 0

    /**
     * Writes only a marker int, because the creator rebuilds nothing from the parcel and always
     * returns the preset.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    companion object {
        val instance = AccountReactivationAlertMessageUi(
            titleResId = R.string.account_reactivation_title,
            messageResId = R.string.account_reactivation_message,
            positiveButton = ButtonLabel.TextLabel(R.string.account_reactivation_subscriptions, null),
            negativeButton = ButtonLabel.TextLabel(R.string.account_reactivation_skip, null),
            event = AccountReactivationEvent.instance
        )

        @JvmField
        val CREATOR: Parcelable.Creator<AccountReactivationAlertMessageUi> = AccountReactivationCreator()
    }

    class AccountReactivationCreator : Parcelable.Creator<AccountReactivationAlertMessageUi> {
        override fun createFromParcel(parcel: Parcel): AccountReactivationAlertMessageUi {
            // Reads back the one marker int written by writeToParcel, so the parcel's read
            // position stays in step with the write side.
            parcel.readInt()
            return instance
        }

        override fun newArray(size: Int): Array<AccountReactivationAlertMessageUi?> = arrayOfNulls(size)
    }
}

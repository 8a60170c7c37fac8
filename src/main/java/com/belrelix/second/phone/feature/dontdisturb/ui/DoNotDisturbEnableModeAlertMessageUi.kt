/*
 * Defines the do-not-disturb "mode enabled" alert as an AlertMessageUi and keeps one preset,
 * enabledAlert, built from string and drawable resources, with an OK button and the
 * DoNotDisturbModeEnabledResult event. Parcelling writes only a marker int. Unparcelling reads
 * that int back and returns the same preset, so no field values travel through the parcel.
 */
package com.belrelix.second.phone.feature.dontdisturb.ui

import android.os.Parcel
import android.os.Parcelable
import com.belrelix.second.phone.R
import com.belrelix.second.phone.core.ui.model.AlertMessageUi
import com.belrelix.second.phone.core.ui.model.AlertMessageUi.ButtonLabel
import com.belrelix.second.phone.core.ui.model.AlertText
import unnamed.DoNotDisturbModeEnabledResult
import unnamed.ResultBase

/**
 * A null negativeButton is replaced with ButtonLabel.NoLabel.instance, so the base class always
 * receives a label object.
 */
class DoNotDisturbEnableModeAlertMessageUi(
    titleResId: Int,
    iconResId: Int,
    text: AlertText,
    icon: Int,
    positiveButton: ButtonLabel,
    negativeButton: ButtonLabel.TextLabel?,
    event: ResultBase<*>
) : AlertMessageUi(
    titleResId = titleResId,
    iconResId = icon,
    icon = text,
    positiveButton = positiveButton,
    negativeButton = negativeButton ?: ButtonLabel.NoLabel.instance,
    event = event
) {

    companion object {
        @JvmField
        val enabledAlert = DoNotDisturbEnableModeAlertMessageUi(
            titleResId = R.string.do_not_disturb_alert_title,
            iconResId = 0,
            text = AlertText.TextRes(R.string.do_not_disturb_alert_description),
            icon = R.drawable.ic_alert_success,
            positiveButton = ButtonLabel.TextLabel(R.string.btn_ok, null),
            negativeButton = null,
            event = DoNotDisturbModeEnabledResult.INSTANCE,
        )

        @JvmField
        val CREATOR: Parcelable.Creator<DoNotDisturbEnableModeAlertMessageUi> = AlertMessageCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Only this one int is written, and createFromParcel must read exactly one int so the
        // parcel's read position stays aligned.
        parcel.writeInt(1)
    }

    // Always restores the single shared instance
    class AlertMessageCreator : Parcelable.Creator<DoNotDisturbEnableModeAlertMessageUi> {
        override fun createFromParcel(parcel: Parcel): DoNotDisturbEnableModeAlertMessageUi {
            parcel.readInt()
            return enabledAlert
        }

        override fun newArray(size: Int): Array<DoNotDisturbEnableModeAlertMessageUi?> {
            return arrayOfNulls(size)
        }
    }
}

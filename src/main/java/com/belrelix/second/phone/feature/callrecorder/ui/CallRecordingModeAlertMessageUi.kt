/*
 * Alert model for the call recorder info dialog, built on AlertMessageUi. Parceling is reduced to
 * one marker int. Reading it back always returns the shared infoAlert instance, so any instance,
 * whatever its fields, comes back from a parcel as infoAlert.
 */
package com.belrelix.second.phone.feature.callrecorder.ui

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.belrelix.second.phone.R
import com.belrelix.second.phone.core.ui.model.AlertMessageUi
import com.belrelix.second.phone.core.ui.model.AlertText
import unnamed.RecordingModeResultKey
import unnamed.ResultBase

/**
 * A null negativeButton becomes ButtonLabel.NoLabel.instance. textContent is passed to the base
 * class as its icon argument.
 */
class CallRecordingModeAlertMessageUi(
    @StringRes titleResId: Int,
    @StringRes messageResId: Int,
    textContent: AlertText?,
    @DrawableRes iconResId: Int,
    positiveButton: AlertMessageUi.ButtonLabel,
    negativeButton: AlertMessageUi.ButtonLabel.TextLabel?,
    event: ResultBase<*>,
    option2: Int,
) : AlertMessageUi(
    titleResId = titleResId,
    messageResId = messageResId,
    icon = textContent,
    iconResId = iconResId,
    positiveButton = positiveButton,
    negativeButton = negativeButton ?: ButtonLabel.NoLabel.instance,
    event = event,
) {

    /**
     * Only the marker value 1 is written; createFromParcel reads it and discards it.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * The shared instance has no message resource, body text from a string resource, a single
         * OK button, and RecordingModeResultKey as its result event.
         */
        @JvmField
        val infoAlert = CallRecordingModeAlertMessageUi(
            titleResId = R.string.call_recorder_info_title,
            messageResId = 0,
            textContent = AlertText.TextRes(R.string.call_recorder_info_description),
            iconResId = R.drawable.ic_alert_inform,
            positiveButton = AlertMessageUi.ButtonLabel.TextLabel(R.string.btn_ok, null),
            negativeButton = null,
            event = RecordingModeResultKey,
            // flag mask handed on to AlertMessageUi
            option2 = 802,
        )

        @Suppress("TopLevelPropertyNaming", "UndocumentedPublicProperty")
        @JvmField
        val CREATOR: Parcelable.Creator<CallRecordingModeAlertMessageUi?> = CallRecordingModeAlertMessageUiCreator()
    }

    class CallRecordingModeAlertMessageUiCreator : Parcelable.Creator<CallRecordingModeAlertMessageUi?> {

        @Suppress("MagicNumber")
        override fun createFromParcel(parcel: Parcel): CallRecordingModeAlertMessageUi? {
            // Reading the int keeps the parcel position in step with the single int that
            // writeToParcel writes.
            parcel.readInt()
            return infoAlert
        }

        override fun newArray(size: Int): Array<CallRecordingModeAlertMessageUi?> {
            return arrayOfNulls(size)
        }
    }
}

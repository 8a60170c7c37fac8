/*
 * Defines the preset confirmation for deleting a message, with delete and cancel buttons and a
 * DeleteMessageEvent as the event sent back when the alert is answered. Writing a parcel stores
 * only a marker int, and reading consumes that int and returns the companion preset, so the title,
 * text and buttons always come from the preset.
 */
package com.belrelix.second.phone.core.ui.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes
import com.belrelix.second.phone.R
import com.belrelix.second.phone.core.ui.model.AlertMessageUi.ButtonLabel
import unnamed.ResultBase

class DeleteMessageAlertMessageUi(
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
     * Event type whose shared instance carries the fixed name DeleteMessage and is handed to the
     * preset.
     */
    class DeleteMessageEvent(name: String) : ResultBase<Unit>(
        name
    ) {
        companion object {
            val instance = DeleteMessageEvent("DeleteMessage")
        }
    }

    /**
     * Returning 0 declares that the parcel holds no file descriptors or other special objects.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    companion object {
        /**
         * Constructed once, on first use of the companion, and returned again by every
         * createFromParcel call.
         */
        val instance = DeleteMessageAlertMessageUi(
            titleResId = R.string.message_alert_delete_title,
            messageResId = R.string.message_alert_delete_text,
            positiveButton = ButtonLabel.TextLabel(R.string.btn_delete, null),
            negativeButton = ButtonLabel.TextLabel(R.string.btn_cancel, null),
            event = DeleteMessageEvent.instance
        )

        @JvmField
        val CREATOR: Parcelable.Creator<DeleteMessageAlertMessageUi> = DeleteMessageCreator()
    }

    class DeleteMessageCreator : Parcelable.Creator<DeleteMessageAlertMessageUi> {
        override fun createFromParcel(parcel: Parcel): DeleteMessageAlertMessageUi {
            parcel.readInt()
            return instance
        }

        override fun newArray(size: Int): Array<DeleteMessageAlertMessageUi?> = arrayOfNulls(size)
    }
}

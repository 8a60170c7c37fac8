/*
 * Defines the preset confirmation for deleting a contact, with delete and cancel buttons and a
 * DeleteContactEvent. The companion exposes that same event as Key alongside the preset.
 * Parcelling reduces to one marker int, after which the creator returns the preset.
 */
package com.belrelix.second.phone.core.ui.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes
import com.belrelix.second.phone.R
import com.belrelix.second.phone.core.ui.model.AlertMessageUi.ButtonLabel
import unnamed.ResultBase

class DeleteContactAlertMessageUi(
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
     * Event type whose one shared instance is named DeleteContact.
     */
    class DeleteContactEvent(name: String) : ResultBase<Unit>(
        name
    ) {
        companion object {
            val instance = DeleteContactEvent("DeleteContact")
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    /**
     * Key is a getter that returns DeleteContactEvent.instance on each read, so it is always the
     * same object as the preset's event.
     */
    companion object {
        /** The alert's result key. */
        val Key: DeleteContactEvent get() = DeleteContactEvent.instance

        val instance = DeleteContactAlertMessageUi(
            titleResId = R.string.contact_alert_delete_title,
            messageResId = R.string.contact_alert_delete_text,
            positiveButton = ButtonLabel.TextLabel(R.string.contact_alert_delete_btn_delete, null),
            negativeButton = ButtonLabel.TextLabel(R.string.btn_cancel, null),
            event = DeleteContactEvent.instance
        )

        @JvmField
        val CREATOR: Parcelable.Creator<DeleteContactAlertMessageUi> = DeleteContactCreator()
    }

    class DeleteContactCreator : Parcelable.Creator<DeleteContactAlertMessageUi> {
        override fun createFromParcel(parcel: Parcel): DeleteContactAlertMessageUi {
            // The marker int must be read so that reads and writes on the parcel stay aligned. Its
            // value is not checked.
            parcel.readInt()
            return instance
        }

        override fun newArray(size: Int): Array<DeleteContactAlertMessageUi?> = arrayOfNulls(size)
    }
}

/*
 * Defines the preset confirmation for deleting a call, with delete and cancel buttons and a
 * DeleteCallEvent that is sent back when the alert is answered. The companion preset is the only
 * value the creator ever returns, and parcels carry just one marker int.
 */
package com.belrelix.second.phone.core.ui.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes
import com.belrelix.second.phone.R
import com.belrelix.second.phone.core.ui.model.AlertMessageUi.ButtonLabel
import unnamed.ResultBase

class DeleteCallAlertMessageUi(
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
     * Event type for this alert. Its shared instance carries the fixed name DeleteCall and is
     * passed to the preset as its event.
     */
    class DeleteCallEvent(name: String) : ResultBase<Unit>(
        name
    ) {
        companion object {
            val instance = DeleteCallEvent("DeleteCall")
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes only a marker, since every value the creator returns is the preset. The fields of
        // any other instance are not written.
        parcel.writeInt(1)
    }

    companion object {
        val instance = DeleteCallAlertMessageUi(
            titleResId = R.string.call_alert_delete_title,
            messageResId = R.string.call_alert_delete_description,
            positiveButton = ButtonLabel.TextLabel(R.string.btn_delete, null),
            negativeButton = ButtonLabel.TextLabel(R.string.btn_cancel, null),
            event = DeleteCallEvent.instance
        )

        @JvmField
        val CREATOR: Parcelable.Creator<DeleteCallAlertMessageUi> = DeleteCallCreator()
    }

    class DeleteCallCreator : Parcelable.Creator<DeleteCallAlertMessageUi> {
        override fun createFromParcel(parcel: Parcel): DeleteCallAlertMessageUi {
            parcel.readInt()
            return instance
        }

        override fun newArray(size: Int): Array<DeleteCallAlertMessageUi?> = arrayOfNulls(size)
    }
}

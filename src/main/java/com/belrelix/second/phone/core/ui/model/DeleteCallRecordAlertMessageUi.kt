/*
 * Defines the preset confirmation for deleting a call record, with a delete button that uses the
 * contact-deletion label, a cancel button and a DeleteCallRecordEvent. Its parcel form is a single
 * marker int, which the creator reads back before returning the companion preset instead of
 * building a new object.
 */
package com.belrelix.second.phone.core.ui.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes
import com.belrelix.second.phone.R
import com.belrelix.second.phone.core.ui.model.AlertMessageUi.ButtonLabel
import unnamed.ResultBase

class DeleteCallRecordAlertMessageUi(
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
     * Nested event type. The preset uses its shared instance, which is created once with the fixed
     * name DeleteCallRecord.
     */
    class DeleteCallRecordEvent(name: String) : ResultBase<Unit>(
        name
    ) {
        companion object {
            val instance = DeleteCallRecordEvent("DeleteCallRecord")
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    companion object {
        /**
         * Built once, when the companion is first used. The delete label reuses
         * contact_alert_delete_btn_delete rather than a string of its own, so changing that
         * resource also changes this button.
         */
        val instance = DeleteCallRecordAlertMessageUi(
            titleResId = R.string.call_records_alert_delete_title,
            messageResId = R.string.call_records_alert_delete_text,
            positiveButton = ButtonLabel.TextLabel(R.string.contact_alert_delete_btn_delete, null),
            negativeButton = ButtonLabel.TextLabel(R.string.btn_cancel, null),
            event = DeleteCallRecordEvent.instance
        )

        @JvmField
        val CREATOR: Parcelable.Creator<DeleteCallRecordAlertMessageUi> = DeleteCallRecordCreator()
    }

    class DeleteCallRecordCreator : Parcelable.Creator<DeleteCallRecordAlertMessageUi> {
        override fun createFromParcel(parcel: Parcel): DeleteCallRecordAlertMessageUi {
            parcel.readInt()
            return instance
        }

        override fun newArray(size: Int): Array<DeleteCallRecordAlertMessageUi?> = arrayOfNulls(size)
    }
}

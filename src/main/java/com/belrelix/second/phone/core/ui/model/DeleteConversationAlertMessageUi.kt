/*
 * Defines the preset confirmation for deleting a conversation: the title and text come from the
 * chat strings, the delete button reuses the contact-deletion label, and the alert also has a
 * cancel button and a DeleteConversationEvent. One marker int is its whole parcel form, and the
 * creator answers every unparcel with the companion preset.
 */
package com.belrelix.second.phone.core.ui.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes
import com.belrelix.second.phone.R
import com.belrelix.second.phone.core.ui.model.AlertMessageUi.ButtonLabel
import unnamed.ResultBase

class DeleteConversationAlertMessageUi(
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
     * Event type for this alert. The preset takes its single shared instance, named
     * DeleteConversation.
     */
    class DeleteConversationEvent(name: String) : ResultBase<Unit>(
        name
    ) {
        companion object {
            val instance = DeleteConversationEvent("DeleteConversation")
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    companion object {
        val instance = DeleteConversationAlertMessageUi(
            titleResId = R.string.chat_alert_delete_title,
            messageResId = R.string.chat_alert_delete_description,
            positiveButton = ButtonLabel.TextLabel(R.string.contact_alert_delete_btn_delete, null),
            negativeButton = ButtonLabel.TextLabel(R.string.btn_cancel, null),
            event = DeleteConversationEvent.instance
        )

        @JvmField
        val CREATOR: Parcelable.Creator<DeleteConversationAlertMessageUi> = DeleteConversationCreator()
    }

    class DeleteConversationCreator : Parcelable.Creator<DeleteConversationAlertMessageUi> {
        override fun createFromParcel(parcel: Parcel): DeleteConversationAlertMessageUi {
            parcel.readInt()
            return instance
        }

        /**
         * Sized to the request and filled with nulls.
         */
        override fun newArray(size: Int): Array<DeleteConversationAlertMessageUi?> = arrayOfNulls(size)
    }
}

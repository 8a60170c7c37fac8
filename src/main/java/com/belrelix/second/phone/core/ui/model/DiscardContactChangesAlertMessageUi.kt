/*
 * Defines the preset alert that asks whether to discard changes to a contact, with a discard
 * button, a cancel button and a DiscardContactChangesEvent. As with the other presets, its parcel
 * holds one marker int, which the creator reads back before returning the companion instance, so
 * whatever goes through a parcel comes back as that preset.
 */
package com.belrelix.second.phone.core.ui.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes
import com.belrelix.second.phone.R
import com.belrelix.second.phone.core.ui.model.AlertMessageUi.ButtonLabel
import unnamed.ResultBase

class DiscardContactChangesAlertMessageUi(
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
     * Event type whose one shared instance, named DiscardContactChanges, is the preset's event.
     */
    class DiscardContactChangesEvent(name: String) : ResultBase<Unit>(
        name
    ) {
        companion object {
            val instance = DiscardContactChangesEvent("DiscardContactChanges")
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes 1 as a marker, and the creator reads it back without checking its value.
        parcel.writeInt(1)
    }

    companion object {
        val instance = DiscardContactChangesAlertMessageUi(
            titleResId = R.string.contact_alert_discard_title,
            messageResId = R.string.contact_alert_discard_text,
            positiveButton = ButtonLabel.TextLabel(R.string.contact_alert_discard_btn_discard, null),
            negativeButton = ButtonLabel.TextLabel(R.string.btn_cancel, null),
            event = DiscardContactChangesEvent.instance
        )

        @JvmField
        val CREATOR: Parcelable.Creator<DiscardContactChangesAlertMessageUi> = DiscardContactChangesCreator()
    }

    /**
     * Reads nothing from the parcel beyond the marker and hands back the same preset object on
     * each call, so every unparcelled alert is the identical object held in instance.
     */
    class DiscardContactChangesCreator : Parcelable.Creator<DiscardContactChangesAlertMessageUi> {
        override fun createFromParcel(parcel: Parcel): DiscardContactChangesAlertMessageUi {
            parcel.readInt()
            return instance
        }

        override fun newArray(size: Int): Array<DiscardContactChangesAlertMessageUi?> = arrayOfNulls(size)
    }
}

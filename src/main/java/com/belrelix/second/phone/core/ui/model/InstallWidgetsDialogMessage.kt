/*
 * A dialog that prompts the user to install widgets, built from title and message resources, two
 * button labels and a result key. The class can be constructed with any values. However,
 * parcelling writes only a marker, and reading returns the companion's shared instance. Any other
 * instance therefore comes back with the shared instance's values after a parcel round trip.
 */
package com.belrelix.second.phone.core.ui.model

import android.os.Parcel
import android.os.Parcelable
import com.belrelix.second.phone.R
import unnamed.ResultBase

class InstallWidgetsDialogMessage(
    title: Int,
    message: Int,
    positiveButton: AlertMessageUi.ButtonLabel,
    negativeButton: AlertMessageUi.ButtonLabel.TextLabel?,
    key: ResultBase<*>?,
) : AlertMessageUi(
    titleRes = title,
    textRes = message,
    positiveButton = positiveButton,
    negativeButton = negativeButton,
    key = key
) {

    override fun describeContents(): Int = 0

    // Shared instance: only a marker value is written
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    class Key(name: String) : ResultBase<Unit>(name) {
        companion object {
            val KEY = Key("WidgetsDialogKey")
        }
    }

    class ParcelCreator : Parcelable.Creator<InstallWidgetsDialogMessage> {

        override fun createFromParcel(parcel: Parcel): InstallWidgetsDialogMessage {
            // Reads and discards the marker so the read matches the single int written, then
            // returns the shared instance.
            parcel.readInt()
            return instance
        }

        override fun newArray(size: Int): Array<InstallWidgetsDialogMessage?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * The shared dialog reuses the free-number no-thanks label for its negative button.
         */
        @JvmField
        val instance = InstallWidgetsDialogMessage(
            title = R.string.widgets_inapp_title,
            message = R.string.widgets_inapp_message,
            positiveButton = AlertMessageUi.ButtonLabel.TextLabel(R.string.widgets_inapp_button, null),
            negativeButton = AlertMessageUi.ButtonLabel.TextLabel(R.string.free_number_button_no_thanks, null),
            key = Key.KEY,
        )

        @JvmField
        val CREATOR: Parcelable.Creator<InstallWidgetsDialogMessage> = ParcelCreator()
    }
}

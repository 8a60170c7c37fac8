/*
 * Defines the confirmation dialog for deleting the account as an AlertMessageUi with a title, a
 * message, a confirm label, a cancel label and a result key. Parcelling carries none of these
 * values. Writing stores one marker int, and reading returns the single shared deleteAccountAlert
 * instance, so a dialog restored from a parcel is always that instance.
 */
package com.belrelix.second.phone.feature.settings.ui

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.belrelix.second.phone.R
import com.belrelix.second.phone.core.ui.model.AlertMessageUi
import com.belrelix.second.phone.core.ui.model.AlertText
import unnamed.ScreenKey
import unnamed.SignAccountResultKey

/**
 * A null positive or negative label becomes ButtonLabel.NoLabel.instance, so the base class never
 * gets a null button.
 */
class DeleteAccountAlertMessage(
    @StringRes title: Int,
    @StringRes message: Int,
    icon: AlertText?,
    @DrawableRes iconResId: Int,
    positiveButton: AlertMessageUi.ButtonLabel?,
    negativeButton: AlertMessageUi.ButtonLabel.TextLabel?,
    resultKey: ScreenKey<*>,
    flags: Int
) : AlertMessageUi(
    titleResId = title,
    messageResId = message,
    icon = icon,
    iconResId = iconResId,
    positiveButton = positiveButton ?: ButtonLabel.NoLabel.instance,
    negativeButton = negativeButton ?: ButtonLabel.NoLabel.instance,
    event = resultKey,
) {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DeleteAccountAlertMessage> {
            override fun createFromParcel(source: Parcel): DeleteAccountAlertMessage {
                // Reads back the marker int that writeToParcel stored, then ignores the parcel and
                // returns the shared instance.
                source.readInt()
                return deleteAccountAlert
            }

            override fun newArray(size: Int) = arrayOfNulls<DeleteAccountAlertMessage>(size)
        }

        /**
         * SignAccountResultKey.KEY is also the key that SettingsFragment registers
         * DeleteAccountResultListener for.
         */
        @JvmField
        val deleteAccountAlert = DeleteAccountAlertMessage(
            title = R.string.settings_delete_account_dialog_title,
            message = R.string.settings_delete_account_dialog_message,
            icon = null,
            iconResId = 0,
            positiveButton = AlertMessageUi.ButtonLabel.TextLabel(R.string.settings_delete_account_dialog_positive_button, null),
            negativeButton = AlertMessageUi.ButtonLabel.TextLabel(R.string.btn_cancel, null),
            resultKey = SignAccountResultKey.KEY,
            flags = 3020,
        )
    }
}

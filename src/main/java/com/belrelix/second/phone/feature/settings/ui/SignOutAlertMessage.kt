/*
 * Defines the sign-out confirmation dialog as an AlertMessageUi with a title, a message, a confirm
 * label and a cancel label, and a result key. A parcel holds only a marker int, and unparcelling
 * always yields the shared signOutAlert instance, so none of the constructor values pass through
 * the parcel.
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
import unnamed.SignOutResultKey

/**
 * Null button labels are swapped for ButtonLabel.NoLabel.instance before they reach
 * AlertMessageUi.
 */
class SignOutAlertMessage(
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
        val CREATOR = object : Parcelable.Creator<SignOutAlertMessage> {
            override fun createFromParcel(source: Parcel): SignOutAlertMessage {
                // Consumes the marker int so the read matches writeToParcel, then returns
                // signOutAlert.
                source.readInt()
                return signOutAlert
            }

            override fun newArray(size: Int) = arrayOfNulls<SignOutAlertMessage>(size)
        }

        /**
         * SignOutResultKey.KEY is the key SettingsFragment listens on with SettingsResultListener.
         */
        @JvmField
        val signOutAlert = SignOutAlertMessage(
            title = R.string.settings_sign_out_dialog_title,
            message = R.string.settings_sign_out_dialog_message,
            icon = null,
            iconResId = 0,
            positiveButton = AlertMessageUi.ButtonLabel.TextLabel(R.string.settings_sign_out_dialog_positive_button, null),
            negativeButton = AlertMessageUi.ButtonLabel.TextLabel(R.string.btn_cancel, null),
            resultKey = SignOutResultKey.KEY,
            flags = 3020,
        )
    }
}

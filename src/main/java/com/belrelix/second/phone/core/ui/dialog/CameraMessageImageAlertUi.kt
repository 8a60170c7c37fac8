/*
 * Defines one shared settings alert for the camera permission, using the camera title and
 * description strings. The companion exposes the alert's key under CAMERA_ALERT_TYPE as well. A
 * private creator turns any parcel back into CAMERA_ALERT, because writeToParcel stores only one
 * int. So an instance built with other resources still returns from a Parcel as the shared alert.
 */
package com.belrelix.second.phone.core.ui.dialog

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes
import com.belrelix.second.phone.R
import unnamed.ScreenKey

/**
 * Settings alert for the camera permission.
 */
class CameraMessageImageAlertUi(
    @StringRes titleOrZero: Int,
    @StringRes messageOrZero: Int,
    screenKey: ScreenKey<*>
) : SettingsAlertMessageUi(
    titleOrZero,
    messageOrZero,
    screenKey
) {

    /**
     * The private constructor leaves CAMERA_ALERT_TYPE as the only key of this type.
     */
    class CameraMessageImageAlertKey private constructor(name: String) :
        ScreenKey<Unit>(name) {
        companion object {
            val CAMERA_ALERT_TYPE = CameraMessageImageAlertKey("CameraMessageImage")
        }
    }

    companion object {
        /** The alert's result key, under the name the message screens register for it. */
        val CAMERA_ALERT_TYPE: CameraMessageImageAlertKey get() = CameraMessageImageAlertKey.CAMERA_ALERT_TYPE

        /**
         * This is the instance that CameraMessageImageCreator returns after unparceling.
         */
        val CAMERA_ALERT = CameraMessageImageAlertUi(
            R.string.permissions_camera_settings_alert_title,
            R.string.permissions_camera_settings_alert_description,
            CameraMessageImageAlertKey.CAMERA_ALERT_TYPE
        )

        @JvmField
        val CREATOR: Parcelable.Creator<CameraMessageImageAlertUi> = CameraMessageImageCreator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only this int is written; none of the title, description or key goes into the parcel.
        dest.writeInt(1)
    }

    private class CameraMessageImageCreator : Parcelable.Creator<CameraMessageImageAlertUi> {
        override fun createFromParcel(parcelIn: Parcel): CameraMessageImageAlertUi {
            // Reads past the int written above, then returns the shared alert rather than building
            // a new one.
            parcelIn.readInt()
            return CAMERA_ALERT
        }

        override fun newArray(size: Int): Array<CameraMessageImageAlertUi?> = arrayOfNulls(size)
    }
}

/*
 * Defines one shared settings alert for the media permission, using the media title and
 * description strings and the only instance of its key. writeToParcel stores just one int.
 * MediaMessageImageCreator discards that int and returns MEDIA_ALERT, so any instance that crosses
 * a Parcel comes back as that shared alert.
 */
package com.belrelix.second.phone.core.ui.dialog

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes
import com.belrelix.second.phone.R
import unnamed.ScreenKey

/**
 * Settings alert for the media permission.
 */
class MediaMessageImageAlertUi(
    @StringRes titleOrZero: Int,
    @StringRes messageOrZero: Int,
    screenKey: ScreenKey<*>
) : SettingsAlertMessageUi(
    titleOrZero,
    messageOrZero,
    screenKey
) {

    /**
     * The private constructor makes MEDIA_ALERT_TYPE the only key of this type.
     */
    class MediaMessageImageAlertKey private constructor(name: String) :
        ScreenKey<Unit>(name) {
        companion object {
            val MEDIA_ALERT_TYPE = MediaMessageImageAlertKey("MediaMessageImage")
        }
    }

    companion object {
        val MEDIA_ALERT = MediaMessageImageAlertUi(
            R.string.permissions_media_settings_alert_title,
            R.string.permissions_media_settings_alert_description,
            MediaMessageImageAlertKey.MEDIA_ALERT_TYPE
        )

        @JvmField
        val CREATOR: Parcelable.Creator<MediaMessageImageAlertUi> = MediaMessageImageCreator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes only the int 1; the alert's strings and key are not written.
        dest.writeInt(1)
    }

    private class MediaMessageImageCreator : Parcelable.Creator<MediaMessageImageAlertUi> {
        override fun createFromParcel(parcelIn: Parcel): MediaMessageImageAlertUi {
            // Skips the int written above and returns MEDIA_ALERT rather than rebuilding from the
            // parcel.
            parcelIn.readInt()
            return MEDIA_ALERT
        }

        override fun newArray(size: Int): Array<MediaMessageImageAlertUi?> = arrayOfNulls(size)
    }
}

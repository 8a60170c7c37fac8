package unnamed

import android.os.Parcel
import android.os.Parcelable
import com.belrelix.second.phone.R
import com.belrelix.second.phone.core.ui.model.AlertMessageUi

/**
 * The answer about the notifications permission: the notifications permission screen posts its
 * cancel under it when it is left, and the rationale alert its ok or cancel.
 */
internal val NotificationsPermissionResultKey: ScreenKey<Boolean>
    get() = PermissionGrantedState.GRANTED

/** Explains why the app posts notifications, after the user turned the permission down once. */
internal class NotificationsPermissionAlertMessageUi private constructor() : AlertMessageUi(
    titleRes = R.string.notifications_permission_rationale_title,
    textRes = R.string.notifications_permission_rationale_message,
    positiveButton = ButtonLabel.TextLabel(R.string.notifications_permission_rationale_allow, null),
    negativeButton = ButtonLabel.TextLabel(R.string.free_number_button_no_thanks, null),
    key = NotificationsPermissionResultKey,
) {

    override fun describeContents(): Int = 0

    // One shared instance: only a marker is written.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    class ParcelCreator : Parcelable.Creator<NotificationsPermissionAlertMessageUi> {
        override fun createFromParcel(parcel: Parcel): NotificationsPermissionAlertMessageUi {
            parcel.readInt()
            return instance
        }

        override fun newArray(size: Int): Array<NotificationsPermissionAlertMessageUi?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val instance = NotificationsPermissionAlertMessageUi()

        @JvmField
        val CREATOR: Parcelable.Creator<NotificationsPermissionAlertMessageUi> = ParcelCreator()
    }
}

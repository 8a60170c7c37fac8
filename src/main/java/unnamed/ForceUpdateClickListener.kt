package unnamed

import android.app.Activity
import android.content.DialogInterface
import com.belrelix.second.phone.secondphone.util.openGooglePlayAppPage

/** The force-update dialog's button: opens the app's page in Google Play. */
class ForceUpdateClickListener(private val activity: Activity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        openGooglePlayAppPage(activity)
    }
}

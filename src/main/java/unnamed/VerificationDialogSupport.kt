package unnamed

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import com.belrelix.second.phone.R
import com.belrelix.second.phone.verification.ui.alert.VerificationAlertDialog
import timber.log.Timber

/** Hands the dialogs' messages to the activity: a web address opens in the browser. */
object ActivityMessenger {
    fun show(activity: Activity, message: String) {
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(message)))
        } catch (e: ActivityNotFoundException) {
            Timber.e(e)
        }
    }
}

/** The view-binding delegate of a fragment, under the name the verification dialog creates it by. */
object ViewBindingDelegate {
    fun <F : Fragment, T : ViewBinding> create(fragment: F, binder: (F) -> T, onViewDestroyed: (T) -> Unit) =
        fragmentViewBinding(fragment, binder, onViewDestroyed)
}

/**
 * The action button of the blocked-account dialog: a fraud block is for support to lift; a first
 * or repeated block, or one for bot activity, is lifted by verifying the number.
 */
class VerificationActionClickListener(
    private val isBotActivity: Boolean,
    private val isFraudActivity: Boolean,
    private val dialog: VerificationAlertDialog,
    private val isFirstTime: Boolean,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (isFraudActivity) {
            dialog.viewModel.openSupport()
        } else {
            dialog.dismiss()
            dialog.findNavController().navigate(R.id.global_to_verification)
        }
    }
}

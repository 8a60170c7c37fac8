package unnamed

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.belrelix.second.phone.core.ui.model.AccountReactivationAlertMessageUi
import kotlinx.coroutines.launch

/**
 * Offers an account in silent mode (its subscription lapsed) to be reactivated: the
 * account-reactivation alert is shown over the activity, and its positive button runs the callback.
 */
class ReactivationHelper(private val silentModeSource: UserDataInteractor) {

    fun showReactivation(activity: FragmentActivity, onPositiveClick: () -> Unit) {
        activity.lifecycleScope.launch {
            // Only a true snapshot shows the alert; false or a failed read shows nothing.
            if (silentModeSource.getSilentModeSnapshot().getOrNull() != true) return@launch
            val alert = AccountReactivationAlertMessageUi.instance
            val fragmentManager = activity.supportFragmentManager
            fragmentManager.setFragmentResultListener(
                AccountReactivationAlertMessageUi.AccountReactivationEvent.instance.requestKey,
                activity,
                EmptyResultListener(onPositiveClick),
            )
            AlertMessageDialogFragment().apply {
                arguments = bundleOf("AlertMessage" to alert)
            }.show(fragmentManager, "AlertMessageDialog")
        }
    }
}

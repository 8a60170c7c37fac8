/*
 * Routes a free-number status to the new-message screen's next step. An available free number
 * opens the free-number dialog, and an account that already holds an active or locked paid number
 * gets an alert built from that number. Each branch logs its decision before acting.
 */
package unnamed

import androidx.core.os.bundleOf
import com.belrelix.second.phone.R
import com.belrelix.second.phone.core.ui.model.HasActiveNumberAlertMessage
import com.belrelix.second.phone.core.ui.model.HasLockedNumberAlertMessage

private suspend fun NewMessageViewModel.proceedAsUsual(status: FreeNumberStatus) {
        log("proceedAsUsual: free number status=$status")
        when (status) {
            FreeNumberStatus.Available -> {
                log("proceedAsUsual: free number available, showing free number dialog")
                navigate(R.id.freeNumberDialogNewMessage, bundleOf("isCall" to false))
            }
            is FreeNumberStatus.ActiveNumber -> {
                log("proceedAsUsual: account has active paid number=${status.number}, showing switch alert")
                showAlert(HasActiveNumberAlertMessage(status.number))
            }
            is FreeNumberStatus.LockedNumber -> {
                log("proceedAsUsual: account has locked paid number=${status.number}, showing renew alert")
                showAlert(HasLockedNumberAlertMessage(status.number))
            }
        }
    }

/*
 * Retries the last failed send. It first makes sure a usable sender exists, and requests and
 * selects a free number when the current one is missing or inactive. Then it resends
 * pendingMessage as a manual resend.
 */
package unnamed

import com.belrelix.second.phone.feature.message.ui.chat.ChatViewModel

private suspend fun ChatViewModel.resend() {
    logSmsFlow(
        "resend: start userNumber=${args.userNumber}, newFreeNumber=$pendingRecipient, hasLastAttempt=${pendingMessage != null}"
    )
    // A free number picked by an earlier resend takes precedence over the user's own number.
    val sender = pendingRecipient ?: args.userNumber
    val existing = repository.fetchSession(sender)
    // A null session and an inactive one are handled alike: both go down the free-number path.
    if (existing == null || !existing.isActiveStatus) {
        logSmsFlow("resend: sender missing/inactive, requesting free number")
        sendingFlag.emit(true)
        val result = settingsStore.loadAuthState()
        // On failure the sending flag is cleared and the resend is abandoned, so pendingMessage is
        // not sent.
        result.exceptionOrNull()?.let {
            logSmsFlowError("resend: getFreeNumber api failed", it)
            sendingFlag.emit(false)
            return
        }

        logSmsFlow("resend: getFreeNumber api success, syncing profile")
        repository.syncProfile().onFailure {
            logSmsFlowError("resend: sync profile failed after getFreeNumber", it)
            sendingFlag.emit(false)
            return
        }.onSuccess {
            // Only the first free-tariff item is selected; if none exists, pendingRecipient keeps
            // its previous value and the resend still proceeds.
            val items = repository.fetchItems()
            val item = items.firstOrNull { it.isFreeTariff }
            if (item != null) {
                repository.selectNumber(item.id)
                pendingRecipient = item.number
                logSmsFlow("resend: free number selected number=$pendingRecipient")
            }
        }
    } else {
        logSmsFlow(
            "resend: existing sender active, retrying sender=${existing.number}, isFree=${existing.isFreeTariff}"
        )
        // Clears the sending flag; no new number is needed, so the message is resent from the
        // existing sender.
        sendingFlag.emit(false)
    }

    // Does nothing when there was no earlier attempt.
    pendingMessage?.let {
        onSendMessage(attemptData = it, isManualResend = true)
    }
}

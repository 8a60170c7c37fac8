/*
 * Sends one chat message through a chain of suspend callbacks: user status, then sender lookup,
 * then an optional free-number status check, then the subscription check, recipient whitelist
 * check and credit check, and finally the send itself. Each stage is a callable object that holds
 * the view model, the message text and the image URL, and hands the next stage to a view-model
 * method. Sending is locked once the user status is accepted and unlocked just before the message
 * goes out. Stages that show a dialog, show an alert or navigate stop the chain, so nothing is
 * sent.
 */
package unnamed

import androidx.core.os.bundleOf
import com.belrelix.second.phone.R
import com.belrelix.second.phone.feature.message.ui.chat.ChatViewModel
import com.belrelix.second.phone.core.ui.model.HasActiveNumberAlertMessage
import com.belrelix.second.phone.core.ui.model.HasLockedNumberAlertMessage
import com.belrelix.second.phone.verification.ui.alert.VerificationAlertDialog

/**
 * Holds the inputs for one send attempt. Calling the instance starts the chain, and afterAlert
 * changes how a free-tariff sender is handled later on.
 */
class SendMessageCoroutine2(
    private val viewModel: ChatViewModel,
    private val afterAlert: Boolean,
    private val text: String?,
    private val imageUrl: String?,
) {

    /**
     * First stage of the chain. It receives an ExpiryState and either sends the user to
     * verification or resolves which session sends the message.
     */
    class SendMessageSenderCoroutine(
        private val viewModel: ChatViewModel,
        private val afterAlert: Boolean,
        private val text: String?,
        private val imageUrl: String?,
    ) : suspend (ExpiryState) -> Unit {

        /**
         * Builds the verification dialog arguments from three flags. FRAUD_REBLOCK passes all
         * three as false. The other blocking states set the first flag and add either
         * manyWrongCodes or hasWhitelistDot.
         */
        private fun navigateToVerification(isCurrentNumber: Boolean, manyWrongCodes: Boolean, hasWhitelistDot: Boolean) {
            val bundle = VerificationAlertDialog.createArguments(isCurrentNumber, manyWrongCodes, hasWhitelistDot)
            viewModel.navigate(NavigateTo.ToVerificationGlobally(R.id.global_to_verification_dialog, bundle))
        }

        override suspend fun invoke(status: ExpiryState) {
            ChatViewModel.logSmsFlow("onSendMessage: checkUserStatus result=$status")
            // Each of the four blocking states returns before resolveSender, so sendingLocked is
            // never emitted for them. Any other state locks sending and continues.
            when (status) {
                ExpiryState.FRAUD_REBLOCK -> {
                    ChatViewModel.logSmsFlow("onSendMessage: reblocked user, navigating to verification")
                    navigateToVerification(false, false, false)
                    return
                }
                ExpiryState.FRAUD_BLOCK -> {
                    ChatViewModel.logSmsFlow("onSendMessage: blocked user, navigating to verification")
                    navigateToVerification(true, false, false)
                    return
                }
                ExpiryState.BOT_ACTIVITY -> {
                    ChatViewModel.logSmsFlow("onSendMessage: bot activity user, navigating to verification")
                    navigateToVerification(true, true, false)
                    return
                }
                ExpiryState.FRAUD -> {
                    ChatViewModel.logSmsFlow("onSendMessage: fraud user, navigating to verification")
                    navigateToVerification(true, false, true)
                    return
                }
                else -> {
                    ChatViewModel.logSmsFlow("onSendMessage: status ok, locking sending")
                    viewModel.sendingLocked.emit(true)
                }
            }
            // The session is looked up by pendingRecipient when it is set, and by the chat's
            // userNumber otherwise.
            resolveSender(viewModel.sessionStore.getUserPurchase(viewModel.pendingRecipient ?: viewModel.args.userNumber))
        }

        private suspend fun resolveSender(sender: Session?) {
            // Without a session, the chain can only continue when the free-number flag from remote
            // config is on. Otherwise it stops here.
            if (sender == null && !isFreeNumberEnabled(viewModel.featureFlags.remoteConfig())) {
                ChatViewModel.logSmsFlow("onSendMessage: sender missing and free number disabled, aborting")
                return
            }
            // Example: a free-tariff sender with afterAlert true makes this false. That sender
            // then skips the free-number check and goes straight to the subscription check.
            val isSenderFree = sender != null && sender.isFreeTariff && !afterAlert
            val isSenderNullWithFreeNumber = sender == null && isFreeNumberEnabled(viewModel.featureFlags.remoteConfig())
            val freeEnabled = isFreeNumberEnabled(viewModel.featureFlags.remoteConfig())
            ChatViewModel.logSmsFlow("onSendMessage: sender resolved sender=${sender?.number}, isFree=${sender?.isFreeTariff}, isActive=${sender?.isActiveStatus}, freeNumberEnabled=$freeEnabled, isSenderFree=$isSenderFree, isSenderNullWithFreeNumber=$isSenderNullWithFreeNumber")
            val freeOrMissing =
                isSenderFree || isSenderNullWithFreeNumber
            // Both popup origins skip the free-number check. With a session they go on to the
            // subscription check, and without one they stop at the null branch below.
            val shouldCheckFreeStatus = freeOrMissing &&
                    viewModel.args.origin != ChatOrigin.POPUP &&
                    viewModel.args.origin != ChatOrigin.POPUP_CONTACT

            if (shouldCheckFreeStatus) {
                ChatViewModel.logSmsFlow("onSendMessage: checking free number status before sending")
                viewModel.networkState.checkFreeNumberStatus(FreeNumberStatusCoroutine(viewModel))
                return
            }
            // pendingMessage is cleared only when a session exists and the subscription check is
            // about to start.
            sender?.let {
                viewModel.pendingMessage = null
                ChatViewModel.logSmsFlow("onSendMessage: checking subscription before send sender=${it.number}, isFree=${it.isFreeTariff}")
                viewModel.checkSubscription(SubscriptionCheckCoroutine(viewModel, it, text, imageUrl))
                // Scrolls to the last message. On an empty list, lastIndex is -1.
                viewModel.scrollToPosition.emit(viewModel.messageList.items.value.lastIndex)
            } ?: run {
                ChatViewModel.logSmsFlow("onSendMessage: sender still null after gate, aborting")
            }
        }

        /**
         * Handles the free-number status and ends the chain. Each of the three results opens a
         * dialog or an alert instead of sending.
         */
        class FreeNumberStatusCoroutine(
            private val viewModel: ChatViewModel,
        ) : suspend (SessionStatus) -> Unit {

            override suspend fun invoke(status: SessionStatus) {
                ChatViewModel.logSmsFlow("onSendMessage: free number status=$status")
                when (status) {
                    SessionStatus.Free -> {
                        ChatViewModel.logSmsFlow("onSendMessage: free number available, showing free number dialog")
                        viewModel.navigateWithDefaults(R.id.freeNumberDialogChat, bundleOf("isCall" to false))
                    }
                    is SessionStatus.Active -> {
                        ChatViewModel.logSmsFlow("onSendMessage: account has active paid number=${status.number}, showing switch alert")
                        viewModel.showAlert(HasActiveNumberAlertMessage(status.number))
                    }
                    is SessionStatus.Locked -> {
                        ChatViewModel.logSmsFlow("onSendMessage: account has locked paid number=${status.number}, showing renew alert")
                        viewModel.showAlert(HasLockedNumberAlertMessage(status.number))
                    }
                }
            }
        }

        /**
         * Passed to checkSubscription. Its number argument is not read, and the whitelist check
         * always uses viewModel.recipientNumber.
         */
        class SubscriptionCheckCoroutine(
            private val viewModel: ChatViewModel,
            private val sender: Session,
            private val text: String?,
            private val imageUrl: String?,
        ) : suspend (String) -> Unit {

            override suspend fun invoke(number: String) {
                ChatViewModel.logSmsFlow("onSendMessage: checking recipient whitelist/phone number")
                viewModel.checkRecipientWhitelist(viewModel.recipientNumber, CreditsCheckCoroutine(viewModel, sender, text, imageUrl))
            }

            /**
             * Passed to checkRecipientWhitelist. It runs the credit check before sending, and its
             * number argument is not read.
             */
            class CreditsCheckCoroutine(
                private val viewModel: ChatViewModel,
                private val sender: Session,
                private val text: String?,
                private val imageUrl: String?,
            ) : suspend (String) -> Unit {

                override suspend fun invoke(number: String) {
                    ChatViewModel.logSmsFlow("onSendMessage: checking credits before send")
                    val recipient = viewModel.recipientNumber
                    // The false flag marks this as the check before sending. The same call after a
                    // successful send passes true.
                    viewModel.checkCreditBalance(viewModel.args.userNumber, recipient, false, SendInteractorCoroutine(viewModel, sender, text, imageUrl))
                }

                /**
                 * Last stage. It unlocks sending, builds the message parts and sends them through
                 * smsSender.
                 */
                class SendInteractorCoroutine(
                    private val viewModel: ChatViewModel,
                    private val sender: Session,
                    private val text: String?,
                    private val imageUrl: String?,
                ) : suspend () -> Unit {

                    override suspend fun invoke() {
                        // Both unlock signals go out before the send, so the input is released
                        // whether the send fails or succeeds.
                        viewModel.unlockEvents.emit(Unit)
                        viewModel.unlockSending()

                        // Text comes before the image. Example: empty text with an image URL gives
                        // only an Image part. Null text and a null URL give an empty list, which
                        // is still passed to send.
                        val bodies = buildList<ContentPart> {
                            if (!text.isNullOrEmpty()) add(ContentPart.Text(text))
                            imageUrl?.let { add(ContentPart.Image(it)) }
                        }
                        val bodyKinds = bodies.map {
                            when (it) {
                                is ContentPart.Image -> "Image"
                                is ContentPart.Text -> "Text"
                            }
                        }
                        ChatViewModel.logSmsFlow("onSendMessage: sending via interactor sender=${sender.number}, receiver=${viewModel.recipientNumber}, bodies=$bodyKinds, provider=${sender.numberProvider}")
                        // The send returns a Result. On failure the error is logged and handed to
                        // onSendError. On success the post-send credit check runs, then analytics,
                        // then the listener.
                        viewModel.smsSender.send(sender, viewModel.recipientNumber, bodies).onFailure { e ->
                            ChatViewModel.logSmsFlowError("onSendMessage: interactor send failed", e)
                            viewModel.onSendError(e)
                        }.onSuccess {
                            ChatViewModel.logSmsFlow("onSendMessage: interactor send success, checking credits after sms and tracking analytics")
                            viewModel.checkCreditBalance(viewModel.args.userNumber, viewModel.recipientNumber, true, CreditsAfterSmsCoroutine())
                            val tracker = viewModel.analyticsTracker()
                            // Both popup origins are reported as the same analytics source
                            val source = when (viewModel.args.origin.ordinal) {
                                0 -> SmsAnalyticsEvent.MessageSent.Source.CONTACTS
                                1 -> SmsAnalyticsEvent.MessageSent.Source.HISTORY
                                2 -> SmsAnalyticsEvent.MessageSent.Source.POPUP
                                3 -> SmsAnalyticsEvent.MessageSent.Source.POPUP
                                else -> throw NoWhenBranchMatchedException()
                            }
                            tracker.track(SmsAnalyticsEvent.MessageSent(source, sender.numberProvider))
                            viewModel.sentMessageListener.onMessageSent()
                        }
                    }

                    class CreditsAfterSmsCoroutine() : suspend () -> Unit {

                        override suspend fun invoke() {

                        }
                    }
                }
            }
        }
    }

    /**
     * Entry point. It logs the numbers involved and passes the first stage to
     * messageCache.runInTransaction, which supplies its ExpiryState.
     */
    suspend operator fun invoke() {
        ChatViewModel.logSmsFlow("onSendMessage: checkUserStatus start userNumber=${viewModel.args.userNumber}, contactNumber=${viewModel.recipientNumber}, afterAlert=$afterAlert")
        viewModel.messageCache.runInTransaction(SendMessageSenderCoroutine(viewModel, afterAlert, text, imageUrl))
    }
}

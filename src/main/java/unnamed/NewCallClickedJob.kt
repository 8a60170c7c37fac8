/*
 * Reacts to a new-call tap on a contact's details: invokeSuspend builds a NewCallStateCollector
 * and hands its collect to viewModel.resultSender.runInTransaction. collect maps an ExpiryState
 * either to the verification dialog or to a call attempt. For a call, a strategy other than
 * InfoDetailsStrategy calls target.fullNumber at once, while InfoDetailsStrategy first checks the
 * user's phone number and A/B group. Some of those cases fork NewCallAlertCollector on navigator,
 * which turns a CallCheckResult into an alert or the free-number dialog.
 */
package unnamed

import com.belrelix.second.phone.R
import com.belrelix.second.phone.core.ui.model.HasActiveNumberAlertMessage
import com.belrelix.second.phone.core.ui.model.HasLockedNumberAlertMessage
import com.belrelix.second.phone.verification.ui.alert.VerificationAlertDialog
import com.belrelix.second.phone.feature.contact.ui.details.ContactDetailsViewModel

class NewCallClickedJob(
    private val viewModel: ContactDetailsViewModel,
    private val target: ItemModel.Contact
) {

    suspend fun invokeSuspend() {
        val collector = NewCallStateCollector(viewModel, target)
        viewModel.resultSender.runInTransaction(collector::collect)
    }

    class NewCallStateCollector(
        private val viewModel: ContactDetailsViewModel,
        private val target: ItemModel.Contact
    ) {

        suspend fun collect(status: ExpiryState) {
            with(viewModel) {
                val dispatcherProvider = dispatcherProvider
                val strategy = strategy
                // The four checked states share one verification dialog destination and differ
                // only in the three createArguments flags.
                when (status) {
                    ExpiryState.TRIAL -> {
                        val bundle = VerificationAlertDialog.createArguments(true, false, false)
                        navigate(NavHelperDirections.NavigateTo(R.id.global_to_verification_dialog, bundle, null, false))
                    }

                    ExpiryState.CHECK_NUMBER1 -> {
                        val bundle = VerificationAlertDialog.createArguments(false, false, false)
                        navigate(NavHelperDirections.NavigateTo(R.id.global_to_verification_dialog, bundle, null, false))
                    }

                    ExpiryState.CHECK_NUMBER2 -> {
                        val bundle = VerificationAlertDialog.createArguments(true, true, false)
                        navigate(NavHelperDirections.NavigateTo(R.id.global_to_verification_dialog, bundle, null, false))
                    }

                    ExpiryState.CHECK_NUMBER3 -> {
                        val bundle = VerificationAlertDialog.createArguments(true, false, true)
                        navigate(NavHelperDirections.NavigateTo(R.id.global_to_verification_dialog, bundle, null, false))
                    }

                    else -> {
                        // viewState is set to the tapped contact before any branch, so it changes
                        // even when a navigation follows instead of a call.
                        viewState = target
                        // Other strategies skip the number checks below and start the call
                        // directly.
                        if (strategy !is ContactDetailsViewModel.InfoDetailsStrategy) {
                            strategy.onNewCall(target.fullNumber)
                            return
                        }
                        val uiState = uiState.flow.value as UserPhoneNumber?
                        if (!(uiState == null && !dispatcherProvider.abGroup().isGroupBOrC)) {
                            val isFreeTariff = uiState?.isFreeTariff ?: false
                            val isSelectedContactIsUs = uiState == null && dispatcherProvider.abGroup().isGroupBOrC
                            if (isFreeTariff || isSelectedContactIsUs) {
                                navigator.fork(NewCallAlertCollector(this)::collect)
                            } else {
                                strategy.onNewCall(target.fullNumber)
                            }
                        } else {
                            viewModel.navigateToNewNumberSelection()
                        }
                    }
                }
            }
        }

        class NewCallAlertCollector(private val viewModel: ContactDetailsViewModel) {
            suspend fun collect(result: CallCheckResult?) {
                with(viewModel) {
                    // Active and Locked show an alert naming their number, Free opens the
                    // free-number dialog with isCall true, and null reaches Unreachable.fail.
                    when (result) {
                        is CallCheckResult.Active -> showAlert(HasActiveNumberAlertMessage(result.number))
                        CallCheckResult.Free -> {
                            navigateWithDefaults(R.id.freeNumberDialogContact, bundleOf("isCall" to true))
                        }

                        is CallCheckResult.Locked -> showAlert(HasLockedNumberAlertMessage(result.number))
                        else -> Unreachable.fail()
                    }
                }
            }
        }
    }
}

/*
 * Gives fragments two extension hooks that connect credit dialogs to a bottom-sheet view model
 * supplied by the implementer. observeCreditsResults refetches products when the add-credits
 * screen returns a result. An OK result from the buy-credits sheet posts a run-out result when
 * true and starts the watch-ad action when false. setupCreditsData collects the view model's
 * state. For each state it hides the keyboard, waits the given delay and shows one of two dialogs
 * chosen by the state type.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

interface CreditsDialogBehaviour {

    fun getBottomSheetViewModel(): BottomSheetViewModel

    fun BaseViewModelFragment<*>.observeCreditsResults() {
        setResultListener(Keys.AddCreditsFragment) {
            getBottomSheetViewModel().fetchProducts()
        }

        val tag = BuyCreditsBottomSheetDialog.Args.BuyCreditsTag
        parentFragmentManager.setFragmentResultListener(
            tag.key,
            this
        ) { requestKey, bundle ->
            if (bundle.bundleStringEquals(DialogKeys.KEY_STATUS, ResultStatus.RESULT_OK)) {
                // A missing Boolean result skips both branches.
                bundle.getResult<Boolean>(tag)?.also {
                    if (it) {
                        getBottomSheetViewModel().run {
                            postResult(resultFactory.create(CreditsReason.RUN_OUT))
                        }
                    } else {
                        getBottomSheetViewModel().run {
                            // onWatchAdClicked suspends, so it is launched in the view model's
                            // scope rather than run inside the listener callback.
                            viewModelScope.launch {
                                onWatchAdClicked()
                            }
                        }
                    }
                }
            }
        }
    }

    fun BaseViewModelFragment<*>.setupCreditsData(delayMs: Long) {
        collectState(getBottomSheetViewModel())
        launchInViewLifecycle {
            launch {
                getBottomSheetViewModel().stateFlow.collectValue { state ->
                    view?.hideKeyboard()
                    // Every state waits the full delay before its dialog appears.
                    delay(delayMs)

                    when(state.type) {
                        CreditsErrorDialogType.DIALOG_WITHOUT_OPTIONS -> {
                            // Both dialog types are shown under the same fragment tag.
                            CreditsErrorDialog.create(state.error).show(
                                parentFragmentManager, "CreditsErrorDialogFragment",
                            )
                        }
                        CreditsErrorDialogType.CAN_PAY_CREDITS -> {
                            BuyCreditsBottomSheetDialog.create(state.error).show(
                                parentFragmentManager, "CreditsErrorDialogFragment",
                            )
                        }
                    }
                }
            }
        }
    }
}

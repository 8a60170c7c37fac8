/*
 * Binds the view model streams of a NewAddressVerificationFragment to its views and dialogs.
 * Invoking it launches five independent collectors in the given scope. They drive the loading
 * indicator, error dialogs, the continue button's enabled state, the alert text and review
 * prompts. Each collector lives until its flow ends or the scope is cancelled.
 */
package unnamed

import androidx.core.view.isVisible
import com.belrelix.second.phone.core.ui.dialog.review.ReviewDialogFragment
import com.belrelix.second.phone.feature.number.ui.v2.address.NewAddressVerificationFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SetupDataCoroutine2(private val fragment: NewAddressVerificationFragment) {

    operator fun invoke(scope: CoroutineScope) {
        // Each stream gets its own launch because collect suspends until its flow ends, and a
        // single coroutine would never reach the later streams.
        scope.launch {
            fragment.viewModel.progressVisible
                .collect { isVisible ->
                    fragment.binding.loadingIndicator.isVisible = isVisible
                }
        }
        scope.launch {
            fragment.viewModel.errors
                .collect { throwable ->
                    ErrorDialogFragment.launcher.show(fragment.childFragmentManager, throwable)
                }
        }
        scope.launch {
            fragment.viewModel.buttonEnabled
                .collect { isEnabled ->
                    fragment.binding.btnContinue.isEnabled = isEnabled
                }
        }
        scope.launch {
            fragment.viewModel.alertText
                .collect { alertText ->
                    val context = fragment.requireContext()
                    // The context is fetched on each emission, and requireContext throws if the
                    // fragment is detached by then.
                    fragment.binding.alertTextView.text = alertText.resolveText(context).applyAnnotations()
                }
        }
        scope.launch {
            fragment.viewModel.reviewRequests.collect { payload ->
                ReviewDialogFragment.show(fragment.childFragmentManager, payload)
            }
        }
    }
}

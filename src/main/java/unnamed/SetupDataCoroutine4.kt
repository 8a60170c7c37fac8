/*
 * Connects five view model flows of AddressVerificationFragment to its views. Each flow gets its
 * own launched coroutine, a launcher that collects it, and a collector that applies each value.
 * The off flow toggles the loading indicator, on enables the verify button, msg sets the status
 * text, err opens an error dialog and popup opens a review dialog. All collectors share the one
 * fragment's viewModel, binding and childFragmentManager, and they stop when the given scope is
 * cancelled.
 */
package unnamed

import android.view.View
import com.belrelix.second.phone.core.ui.dialog.review.ReviewDialogFragment
import com.belrelix.second.phone.core.ui.model.AlertText
import com.belrelix.second.phone.feature.number.ui.address.AddressVerificationFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal class SetupDataCoroutine4(private val scope: CoroutineScope, private val fragment: AddressVerificationFragment) {

    /*
    * Part of setupData of AddressVerificationFragment: launches one collector per
    * view model flow, each pushing the emitted values into the fragment's views.
    */
    operator fun invoke() {
        // Each flow is collected in its own coroutine because collect suspends until its flow
        // completes, so collecting them one after another in one coroutine would hold back the
        // later flows.
        scope.launch { VisibilityLauncher(fragment).invoke() }
        scope.launch { ErrorLauncher(fragment).invoke() }
        scope.launch { EnabledLauncher(fragment).invoke() }
        scope.launch { StatusTextLauncher(fragment).invoke() }
        scope.launch { ReviewDialogLauncher(fragment).invoke() }
    }

    private class VisibilityLauncher(private val fragment: AddressVerificationFragment) {

        suspend operator fun invoke() {
            fragment.viewModel.off.collect(VisibilityCollector(fragment))
        }

        private class VisibilityCollector(private val fragment: AddressVerificationFragment) : FlowCollector<Boolean> {

            override suspend fun emit(value: Boolean) {
                // A true value shows the indicator, while false uses GONE rather than INVISIBLE,
                // so the indicator also gives up its layout space.
                fragment.binding.loadingIndicator.visibility = if (value) View.VISIBLE else View.GONE
            }
        }
    }

    private class ErrorLauncher(private val fragment: AddressVerificationFragment) {

        suspend operator fun invoke() {
            fragment.viewModel.err.collect(ErrorCollector(fragment))
        }

        private class ErrorCollector(private val fragment: AddressVerificationFragment) : FlowCollector<Throwable> {

            override suspend fun emit(value: Throwable) {
                // Every emitted Throwable opens its own dialog in the child fragment manager, and
                // repeated errors are not merged here.
                ErrorDialogFragment.Launcher.show(fragment.childFragmentManager, value)
            }
        }
    }

    private class EnabledLauncher(private val fragment: AddressVerificationFragment) {

        suspend operator fun invoke() {
            fragment.viewModel.on.collect(EnabledCollector(fragment))
        }

        private class EnabledCollector(private val fragment: AddressVerificationFragment) : FlowCollector<Boolean> {

            override suspend fun emit(value: Boolean) {
                fragment.binding.btnAddressVerify.isEnabled = value
            }
        }
    }

    private class StatusTextLauncher(private val fragment: AddressVerificationFragment) {

        suspend operator fun invoke() {
            fragment.viewModel.msg.collect(StatusTextCollector(fragment))
        }

        private class StatusTextCollector(private val fragment: AddressVerificationFragment) : FlowCollector<AlertText> {

            override suspend fun emit(value: AlertText) {
                // The AlertText is resolved against the fragment's context, which must be attached
                // when a value arrives, and SpanFormatter.applyAnnotations then produces the text
                // shown.
                fragment.binding.tvFadPayStatus.text = SpanFormatter.applyAnnotations(value.resolve(fragment.requireContext()))
            }
        }
    }

    private class ReviewDialogLauncher(private val fragment: AddressVerificationFragment) {

        suspend operator fun invoke() {
            fragment.viewModel.popup.collect(ReviewDialogCollector(fragment))
        }

        private class ReviewDialogCollector(private val fragment: AddressVerificationFragment) : FlowCollector<String> {

            override suspend fun emit(value: String) {
                ReviewDialogFragment.show(fragment.childFragmentManager, value)
            }
        }
    }
}

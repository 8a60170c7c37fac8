/*
 * Binds NewSelectNumberFragment's view to its view model. Inside repeatWithLifecycle on the view
 * lifecycle, it launches four concurrent collectors. They feed the list into the adapter, map UI
 * state to loader, content and error dialog, drain m, and show a review dialog per p value. invoke
 * suspends until repeatWithLifecycle returns.
 */
package unnamed

import androidx.core.view.isVisible
import com.belrelix.second.phone.core.ui.dialog.review.ReviewDialogFragment
import com.belrelix.second.phone.feature.number.ui.v2.number.NewSelectNumberFragment
import kotlinx.coroutines.launch

class SetupDataLifecycleLambda(private val fragment: NewSelectNumberFragment) {

    suspend operator fun invoke() {
        // All four launches share the scope repeatWithLifecycle provides, so they run side by side
        // rather than in sequence.
        repeatWithLifecycle(fragment.viewLifecycleOwner.lifecycle) {
            launch {
                fragment.viewModel.q.collect { list -> fragment.adapter.submitList(list) }
            }

            launch {
                fragment.viewModel.o.flow.collect { state ->
                    with(fragment.binding) {
                        // Only Idle shows the loading layout. Failure, Pending and Loading hide
                        // it, and only Loading also makes contentView visible.
                        when (state) {
                            UiState.Idle -> {
                                loadingLayout.root.isVisible = true
                            }
                            is UiState.Failure -> {
                                loadingLayout.root.isVisible = false
                                // Each Failure opens an error dialog in the child fragment manager
                                // with that state's throwable.
                                ErrorDialogFragment.Launcher.show(
                                    fragment.childFragmentManager,
                                    state.throwable,
                                )
                            }
                            is UiState.Pending -> {
                                loadingLayout.root.isVisible = false
                            }
                            is UiState.Loading -> {
                                loadingLayout.root.isVisible = false
                                contentView.isVisible = true
                            }
                        }
                    }
                }
            }

            launch {
                // Values are collected but not used.
                fragment.viewModel.m.collect { }
            }

            launch {
                // Each value from p's upstream shows one review dialog through the child fragment
                // manager.
                fragment.viewModel.p.upstream.collect {
                    ReviewDialogFragment.show(fragment.childFragmentManager, it)
                }
            }
        }
    }
}

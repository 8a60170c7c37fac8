/*
 * Binds the subscription screen to its view model. While the view is started, one coroutine
 * redraws the close icon and the list from each screen state, and another shows or hides the
 * progress indicator.
 */
package unnamed

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.belrelix.second.phone.feature.subscription.ui.DynamicSubscriptionFragment
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

private suspend fun DynamicSubscriptionFragment.setupData() {
    viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        launch {
            viewModel.screenStateFlow.filterNotNull().collect { state: ScreenStateUI ->
                binding.buttonClose.setImageResource(state.getCloseButtonIcon())
                // The list always holds just the latest state as its only item.
                dynamicSubscriptionAdapter.submitList(listOf(state), SubscriptionListCallback(this@setupData))
            }
        }
        launch {
            viewModel.loaderStateFlow.collect { isLoading: Boolean ->
                binding.progressIndicator.root.visibility = if (isLoading) View.VISIBLE else View.GONE
            }
        }
    }
}

package unnamed

import com.belrelix.second.phone.feature.number.ui.state.SelectStateFragment
import kotlinx.coroutines.launch

private suspend fun SelectStateFragment.selectStateSetupContinuation() {
    // Each collector gets its own launch so that one collection never blocks the others.
    viewLifecycleOwner.lifecycle.runOnLifecycle {
        launch {
            viewModel.stateItems.collect {
                adapter.submitList(it)
            }
        }
        launch {
            viewModel.isNextButtonVisible.collect { visible ->
                binding.btnContinue.isEnabled = visible
            }
        }
        launch {
            viewModel.inputText.collect { text ->
                selectionTracker?.filter(text)
            }
        }
    }
}

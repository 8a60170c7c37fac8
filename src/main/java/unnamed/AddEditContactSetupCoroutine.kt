/*
 * Binds the add/edit contact fragment's view-model flows to its views by starting six independent
 * collectors in the supplied scope. Each collector keeps no state of its own. It pushes each value
 * into an adapter, a binding view or the image launcher. The fragment's binding, adapters and
 * launcher must be usable whenever a flow emits. Each call to setupData adds another full set of
 * collectors.
 */
package unnamed

import androidx.core.view.isVisible
import com.belrelix.second.phone.feature.contact.ui.add.AddEditContactFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class AddEditContactSetupCoroutine(
    private val scope: CoroutineScope,
    private val fragment: AddEditContactFragment
) {
    // Starts one collector per view-model flow to keep the screen in sync.
    fun setupData() {

        scope.launch {
            fragment.viewModel.contactItem.collect {
                // The adapter takes a list, so the single contact item is wrapped in a one-element
                // list.
                fragment.dataAdapter.submitList(listOf(it))
            }
        }

        scope.launch {
            fragment.viewModel.phoneNumbers.collect {
                fragment.numbersAdapter.submitList(it)
            }
        }

        scope.launch {
            fragment.viewModel.screenState.collect {
                fragment.binding.vTitleBar.setTitle(it.title)
                fragment.binding.btnContinue.setText(it.buttonText)
                fragment.binding.btnDelete.isVisible = it.isDeleteVisible
            }
        }

        scope.launch {
            // Each emitted value is passed straight to imageLauncher, so the view model decides
            // when the launcher runs.
            fragment.viewModel.uriEvents.collect { fragment.imageLauncher.launch(it) }
        }

        scope.launch {
            fragment.viewModel.isProgressVisible.collect {
                fragment.binding.progressIndicator.root.isVisible = it
            }
        }

        scope.launch {
            fragment.viewModel.isSaveEnabled.collect { fragment.binding.btnContinue.isEnabled = it }
        }
    }
}

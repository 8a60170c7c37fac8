/*
 * Subscribes the fragment to three view model flows, pairing each with its collector, and runs
 * every collection in the given scope until that scope ends.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class SetupDataCollector(
    private val scope: CoroutineScope,
    private val fragment: BaseMessageFragment<BaseViewModel>,
) {

    fun setupData() {
        fragment.photoViewModel.photoUri.onEach(SetupUriCollector(fragment)).launchIn(scope)
        fragment.photoViewModel.messageDraft.onEach(SetupImageCollector(fragment)).launchIn(scope)
        fragment.suggestionViewModel.permissionState.onEach(SetupStateCollector(fragment)).launchIn(scope)
    }
}

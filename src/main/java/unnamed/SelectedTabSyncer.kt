/*
 * Saves the given tab id as the selected tab; a null id throws when run is called.
 */
package unnamed

class SelectedTabSyncer(
    private val viewModel: HomeTabViewModel,
    private val tabId: Long?,
) {
    suspend fun run() {
        viewModel.contactsRepository.updateSelectedTab(tabId!!)
    }
}

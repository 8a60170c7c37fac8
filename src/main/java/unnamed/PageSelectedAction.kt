/*
 * Handles a recents pager page change: stores the matching tab, emits a navigation event for the
 * position, then saves the tab in saved state.
 */
package unnamed

class PageSelectedAction(
    private val viewModel: RecentTabViewModel,
    private val position: Int
) {
    suspend fun run() {
        viewModel.selectedTab.value =
            RecentsTab.all.find { tab -> tab.id == position }
                ?: RecentsTab.None
        viewModel.navigationEvents.emit(
            RecentsEvent.Paginator.fromPosition(position)
        )
        viewModel.savedStateHandle.saveValue(
            value = viewModel.selectedTab.value,
            key = "RecentsSelectedTab"
        )
    }
}

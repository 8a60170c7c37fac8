package unnamed

private suspend fun onRecentNumberUpdateCollector(viewModel: RecentTabViewModel) {
    // Throws ClassCastException when the selected tab value is not a TabState.
    val number = (viewModel.selectedTab.value as TabState).number
    viewModel.navigationEvents.emit(TabEvents.fromNumber(number))
}

package unnamed

private suspend fun onRecentNumberUpdateCollector(viewModel: RecentTabViewModel) {
    // The selected tab's pager position.
    val number = viewModel.selectedTab.value.tab
    viewModel.navigationEvents.emit(TabEvents.fromNumber(number))
}

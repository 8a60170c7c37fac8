package unnamed

fun selectIssueItem(viewModel: CallQualityViewModel, position: Int) {
    // Position stored in the currently selected item, or -1 when none is selected
    val previousSelectedIndex = viewModel.issuesState.value.firstOrNull { it.isSelected }?.position ?: -1
    val updatedList = viewModel.issuesState.value.toMutableList().also {
        it[position] = it[position].copy(isSelected = true)
        if (previousSelectedIndex >= 0) {
            // Assumes each item's stored position equals its index in the list.
            it[previousSelectedIndex] = it[previousSelectedIndex].copy(isSelected = false)
        }
    }
    // Retries until compareAndSet succeeds, writing the list built above.
    do {
        val previousValue = viewModel.issuesState.value
    } while (!viewModel.issuesState.compareAndSet(previousValue, updatedList))
}

package unnamed

fun selectIssueItem(viewModel: CallQualityViewModel, position: Int) {
    // Retries until compareAndSet succeeds, writing a list built from the value just read.
    do {
        val previousValue = viewModel.issuesState.value
        // Position stored in the currently selected item, or -1 when none is selected
        val previousSelectedIndex = previousValue.firstOrNull { it.isSelected }?.position ?: -1
        val updatedList = previousValue.toMutableList().also {
            if (previousSelectedIndex >= 0) {
                // Assumes each item's stored position equals its index in the list.
                it[previousSelectedIndex] = it[previousSelectedIndex].copy(isSelected = false)
            }
            it[position] = it[position].copy(isSelected = true)
        }
    } while (!viewModel.issuesState.compareAndSet(previousValue, updatedList))
}

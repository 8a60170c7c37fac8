/*
 * Builds items from the numbers with none selected or expanded; selectAll only sets collapsing of
 * used numbers.
 */
package unnamed

private suspend fun allUserNumbersCollector(
        viewModel: TitleNumberViewModel,
        list: List<String>,
        selectAll: Boolean,
    ) = viewModel.buildItems(list, emptyMap(), selectAllNumbers = false, expand = false, collapseUsedNumbers = selectAll)

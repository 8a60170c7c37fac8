/*
 * Activates the selected number and then recalls, doing nothing if none is selected.
 */
package unnamed

suspend fun NewCallBottomSheetViewModel.setActiveNumberAndRecall() {
    dialogController.getSelectedNumber(false)?.let { number ->
        subscriptionRepository.setActiveNumber(number.id)
        recall()
    }
}

package unnamed

/**
 * Emits ContactAction.OpenWidgets into the view model's actions, suspending while emit suspends.
 */
class OpenWidgetsContinuation(
    val viewModel: BaseContactsViewModel
) {
    suspend fun invokeSuspend() {
        viewModel.actions.emit(ContactAction.OpenWidgets)
    }
}

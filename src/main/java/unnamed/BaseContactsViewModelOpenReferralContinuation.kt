/*
 * Emits ContactAction.OpenReferral into the view model's actions, suspending while it emits.
 */
package unnamed

suspend fun BaseContactsViewModel.openReferral() {
    actions.emit(ContactAction.OpenReferral)
}

/*
 * Asks the view model's action handler to open the numbers-list tutorial screen.
 */
package unnamed

internal class ShowNumbersListAction(private val receiver: UserNumbersViewModel) : () -> Unit {
    override fun invoke() {
        receiver.actionHandler().handle(TutorialScreenAction.ViewTutorialScreen(TutorialActionId.NUMBERS_LIST))
    }
}

/*
 * Reports each home-tab action to analytics as a tutorial-screen view, translating it to the
 * tutorial action id of the same name.
 */
package unnamed

internal fun HomeTabViewModel.mapAction(action: HomeTabAction) {
    analyticsSender.send(
        TutorialScreenAction.ViewTutorialScreen(
            when (action) {
                HomeTabAction.ACTION_BALANCE -> TutorialScreenAction.TutorialActionId.ACTION_BALANCE
                HomeTabAction.ACTION_TARIFF -> TutorialScreenAction.TutorialActionId.ACTION_TARIFF
                HomeTabAction.ACTION_NUMBERS -> TutorialScreenAction.TutorialActionId.ACTION_NUMBERS
                HomeTabAction.AVAILABLE_BALANCE -> {
                    TutorialScreenAction.TutorialActionId.AVAILABLE_BALANCE
                }
            }
        )
    )
}

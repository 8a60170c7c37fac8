/*
 * Lists the main screen's user actions, plus a view of that screen, as singleton objects that each
 * act as an AppAnalyticsEvent.
 */
package unnamed

sealed interface MainScreenAction : AppAnalyticsEvent {

    data object ActionAddNumber : MainScreenAction
    data object ActionVoicemail : MainScreenAction
    data object ActionMyNumbers : MainScreenAction
    data object ActionCallRecorder : MainScreenAction
    data object ActionCredits : MainScreenAction
    data object ActionSettings : MainScreenAction
    data object ActionDoNotDisturb : MainScreenAction
    data object ActionTariffs : MainScreenAction
    data object ViewMainScreen : MainScreenAction
}

/*
 * A closed set of five dialog choices, each a singleton data object, so a when over them can be
 * exhaustive.
 */
package unnamed

sealed interface NumberDialogAction {
    data object BuyNumber : NumberDialogAction
    data object ProceedWithActiveNumber : NumberDialogAction
    data object ProceedWithFreeNumber : NumberDialogAction
    data object ProceedWithLockedNumber : NumberDialogAction
    data object Dismiss : NumberDialogAction
}

/*
 * Builds a coroutine block that clears the tutorial through the view model's useCase.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

internal fun UserNumbersViewModel.tutorialCompleted(): suspend CoroutineScope.() -> Unit = {
    useCase.clearTutorial()
}

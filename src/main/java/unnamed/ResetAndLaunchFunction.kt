/*
 * Hides the banner by setting its flow to false, then marks the tutorial complete in a coroutine.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun UserNumbersViewModel.resetAndLaunch() {
        bannerVisibilityFlow.value = false
        viewModelScope.launch { assistantStateStore.tutorialCompleted() }
    }

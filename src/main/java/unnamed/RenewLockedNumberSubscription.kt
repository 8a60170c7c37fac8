package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal fun CallsTabViewModel.renewLockedNumberSubscription() {
    viewModelScope.launch {
        // Nothing is renewed when getNumber returns null.
        val number = numberInteractor.getNumber(true) ?: return@launch
        callRepository.renewSubscription(number.id)
        // The result of the refresh is not needed here
        refreshNumbers { }
    }
}

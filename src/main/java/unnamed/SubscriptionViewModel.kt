/*
 * Holds a UI state, starting as Loading, and a nullable parse error, each exposed read-only as a
 * StateFlow.
 */
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class SubscriptionViewModel : BaseViewModel() {

    private val _state = MutableStateFlow<UiState>(UiState.Loading)
    val state = _state.asStateFlow()

    private val _error = MutableStateFlow<ParseErrorsException?>(null)
    val error = _error.asStateFlow()
}

/*
 * Republishes dialog results as a shared flow of actions for observers of the view model.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class FreeNumberViewModel : ViewModel() {

    /**
     * No replay or buffer: emit waits until current subscribers take each action, and actions
     * emitted with no subscribers are lost.
     */
    private val _events = MutableSharedFlow<NumberDialogAction>()
    val events: SharedFlow<NumberDialogAction> = _events.asSharedFlow()

    fun handleDialogResult(action: NumberDialogAction) {
        // The launch lets a non-suspending caller emit, and it is cancelled when the view model is
        // cleared.
        viewModelScope.launch {
            _events.emit(action)
        }
    }
}

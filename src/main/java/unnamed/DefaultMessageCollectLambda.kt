package unnamed

import kotlinx.coroutines.flow.FlowCollector

// Emits the prefilled message text, or an empty string when there is none
suspend fun NewMessageViewModel.emitDefaultMessage(collectorScope: FlowCollector<String>) {
    // A null newMessageData and a null message both emit an empty string.
    collectorScope.emit(newMessageData?.message ?: "")
}

/*
 * Hands the AI note item to the view model's event channel through emit.
 */
package unnamed

internal suspend fun CallRecordViewModel.emitAiAction(item: AiNoteItem) {
    eventChannel.emit(item)
}

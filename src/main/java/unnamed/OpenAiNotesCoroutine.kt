/*
 * Emits the action that opens the call recorder on the owner's message flow.
 */
package unnamed

class OpenAiNotesCoroutine(private val owner: BaseContactsViewModel) {
    suspend fun run() {
        owner.messages.emit(ContactAction.OpenCallRecorder)
    }
}

/*
 * Shows each emitted draft's image in the fragment's message input.
 */
package unnamed

internal class SetupImageCollector(private val fragment: BaseMessageFragment<BaseViewModel>): suspend (MessageDraft) -> Unit {
    override suspend fun invoke(it: MessageDraft) {
        fragment.getMessageInput().setImage(it.image)
    }
}

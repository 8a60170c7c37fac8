/*
 * Holds one chat message together with its media entities and AI notes.
 */
package unnamed

data class UserMessageWithMediaDb(
    val message: ChatMessage,
    val mediaItems: List<MessageMediaEntity>,
    val aiNotes: List<SmsChatAiNoteWithDataDb>
)

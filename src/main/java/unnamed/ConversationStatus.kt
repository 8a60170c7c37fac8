package unnamed

/**
 * The AI-notes status of a conversation as the server reports it (0 ready, 1 pending, 2 no result).
 */
enum class ConversationStatus {
    READY,
    PENDING,
    NO_RESULT
}

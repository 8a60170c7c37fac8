/*
 * An outgoing message from a session to a receiver, with optional text and image path.
 */
package unnamed

data class PendingMessage(
    val sender: Session,
    val receiver: String,
    val text: String?,
    val imagePath: String?
)

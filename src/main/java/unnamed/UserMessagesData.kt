/*
 * Groups a timestamp with a mutable list of messages.
 */
package unnamed

data class UserMessagesData(
    val timestamp: Long,
    val messages: ArrayList<Message>
)

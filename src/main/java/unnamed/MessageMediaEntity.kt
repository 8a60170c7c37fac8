package unnamed

/**
 * One media item of a stored message: a row of MessageMediaDb. messageUuid and messageId both tie
 * it to its message; path is the local file once the item has been downloaded or picked.
 */
data class MessageMediaEntity(
    val uuid: String,
    val messageUuid: String,
    val messageId: Long,
    val path: String?,
    val type: MediaType,
    val state: MessageMediaState,
)

/**
 * Download state of a media item, stored as its integer value.
 */
enum class MessageMediaState(val value: Int) {
    Loading(0),
    Loaded(1),
    Failed(2),
}

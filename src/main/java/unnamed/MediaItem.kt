package unnamed

/**
 * A picture or voice note attached to a message, as the app uses it: [localPath] is where the
 * file was saved once downloaded, [status] how far the download got. [id] is the message's id,
 * -1 while the message has none.
 */
data class MediaItem(
    val uuid: String,
    val messageUuid: String,
    val id: Long,
    val localPath: String?,
    val kind: Kind,
    val status: DownloadState,
) {
    enum class Kind { AUDIO, IMAGE, UNKNOWN }

    enum class DownloadState { Loading, Loaded, Failed }
}

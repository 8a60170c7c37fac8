/*
 * Downloads a message attachment through the main service API and returns the response body as a
 * stream.
 */
package unnamed

import java.io.InputStream

internal suspend fun RemoteApiManagerImpl.downloadMessageAttachment(messageId: Long, attachmentId: String): InputStream {
    return getMainServiceApi().downloadMessageAttachment(
        messageId = messageId,
        attachmentId = attachmentId,
    ).byteStream()
}

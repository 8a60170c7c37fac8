/*
 * A request body that copies everything readable from a file descriptor into the sink's buffer. It
 * reports itself as one-shot, so it is meant to be written only once.
 */
package unnamed

import java.io.FileDescriptor
import java.io.FileInputStream

class FileRequestBody(
    private val file: FileDescriptor,
    private val contentType: MimeType
) : RequestContent() {

    override fun contentType(): MimeType =
        contentType

    override fun isOneShot(): Boolean =
        true

    override fun writeTo(sink: ByteSink) {
        FileInputStream(file).use { stream ->
            sink.buffer.writeAll(ViewModelScopes.source(stream))
        }
    }
}

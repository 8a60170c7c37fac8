/*
 * Wraps fixed bytes as a request body: its length is the byte count, its media type may be null,
 * and writing puts the bytes into the sink.
 */
package unnamed

import java.io.IOException

class ContentBody(private val content: ByteString, private val mediaType: MediaType?) : RequestBody() {
    override fun contentLength(): Long = content.size.toLong()
    override fun contentType(): MediaType? = mediaType

    @Throws(IOException::class)
    override fun writeTo(sink: BufferedSink) {
        sink.write(content)
    }
}

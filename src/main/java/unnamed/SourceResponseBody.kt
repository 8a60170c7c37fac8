/*
 * A response body that returns the content type, length and byte source given at construction,
 * unchanged on every call.
 */
package unnamed

class SourceResponseBody(
    private val contentType: MimeType,
    private val contentLength: Long,
    private val source: ByteSource
) : ResponseContent() {
    override fun contentLength(): Long {
        return contentLength
    }

    override fun contentType(): MimeType? {
        return contentType
    }

    override fun source(): ByteSource {
        return source
    }
}

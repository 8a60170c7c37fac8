/*
 * An OkHttp request body that streams a file to the sink with the given media type.
 */
package unnamed

import java.io.File
import okhttp3.MediaType
import okhttp3.RequestBody
import okio.BufferedSink
import okio.source

internal class FileRequestBody(
    private val contentType: MediaType,
    private val file: File,
) : RequestBody() {
    override fun contentType(): MediaType = contentType
    /**
     * The length is read from the file on each call, so it matches the file as it is when OkHttp
     * asks.
     */
    override fun contentLength(): Long = file.length()
    override fun writeTo(sink: BufferedSink) {
        // The use block closes the file source even if writing fails.
        file.source().use { sink.writeAll(it) }
    }
}

/*
 * Writes a value to the scope's file through its serializer, then syncs the file descriptor so the
 * bytes reach the device before the call returns.
 */
package unnamed

import java.io.FileNotFoundException
import java.io.FileOutputStream

internal class WriteDataContinuation(
    private val scope: FileBackedScope<Any?>,
    private val value: Any?
) {
    suspend fun invoke() {
        val scratchFile = scope.file

        try {
            val stream = FileOutputStream(scratchFile)
            stream.use { fileStream ->
                val output = WrappedOutputStream(fileStream)
                scope.serializer.writeTo(value, output)
                // The sync runs inside use, before the stream is closed, because the descriptor is
                // no longer valid after closing.
                fileStream.fd.sync()
            }
        } catch (ex: Exception) {
            // A missing file is reported together with its parent directory
            throw if (ex is FileNotFoundException) FileErrors.withParent(scratchFile.parent, ex) else ex
        }
    }
}

/*
 * Adapts a RandomAccessFile to FileHandleBase for positioned reads, size and close. Every method
 * locks this object, so one caller's seek and read cannot interleave with another's.
 */
package unnamed

import java.io.IOException
import java.io.RandomAccessFile

/**
 * Reads from a [RandomAccessFile] at arbitrary positions.
 */
class ReferenceCountedFile(
    val randomAccessFile: RandomAccessFile,
) : FileHandleBase() {

    @Synchronized
    @Throws(IOException::class)
    override fun closeResource() {
        randomAccessFile.close()
    }

    /**
     * Synchronized because seek moves the file pointer shared by all callers.
     */
    @Synchronized
    @Throws(IOException::class)
    override fun readAt(position: Long, buffer: ByteArray, offset: Int, length: Int): Int {
        randomAccessFile.seek(position)
        var bytesRead = 0
        // Loops because one read may return fewer bytes than asked: asking for 10 with 4 left
        // before end of file returns 4.
        while (bytesRead < length) {
            val read = randomAccessFile.read(buffer, offset + bytesRead, length - bytesRead)
            if (read == -1) {
                // End of file is signalled as -1 only when nothing was read; otherwise the partial
                // count is returned.
                if (bytesRead == 0) return -1
                break
            }
            bytesRead += read
        }
        return bytesRead
    }

    @Synchronized
    @Throws(IOException::class)
    override fun size(): Long = randomAccessFile.length()
}

/*
 * Wraps a buffered stream in a UTF-8 char reader and can offer the reader's byte array to a shared
 * pool.
 */
package unnamed

import java.io.BufferedInputStream

class JsonStreamReader(stream: BufferedInputStream) {
    private val reader = CharStreamReader(stream, Charsets.UTF_8)

    fun recycleBuffer() {
        val array = reader.byteBuffer.array()
        synchronized(AppStateHolder) {
            // Under the AppStateHolder lock, the array is added only if count plus its size stays
            // below maxPoolBytes. count then grows by half that size.
            if (AppStateHolder.count + array.size < BufferSizeConfig.maxPoolBytes) {
                AppStateHolder.count += array.size / 2
                AppStateHolder.stateFlow.addLast(array)
            }
        }
    }
}

/*
 * Reads a T from a stream and writes one to a stream, and also supplies a default T.
 */
package unnamed

import java.io.InputStream
import java.io.OutputStream

interface DataStoreSerializer<T> {
    val defaultValue: T
    suspend fun readFrom(input: InputStream): T
    suspend fun writeTo(t: T, output: OutputStream)
}

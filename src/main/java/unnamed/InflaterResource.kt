/*
 * Holds an okio Buffer and an optional Inflater and InflaterSource; close closes the source and
 * drops both references.
 */
package unnamed

import java.io.Closeable
import java.util.zip.Inflater
import okio.Buffer
import unnamed.InflaterSource

class InflaterResource(val nowrap: Boolean) : Closeable {
    val buffer: Buffer = Buffer()
    var inflater: Inflater? = null
    var source: InflaterSource? = null

    override fun close() {
        source?.close()
        source = null
        inflater = null
    }
}

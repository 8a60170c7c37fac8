/*
 * Contract to look up a Serializable by key and copy between URIs.
 */
package unnamed

import android.net.Uri
import java.io.Serializable

interface ContentBridge {
    fun resolveValue(key: String): Serializable

    fun copyUri(
        from: Uri,
        to: Uri,
    )
}

/*
 * Exposes a mutable, nullable Android Context that callers may set or clear.
 */
package unnamed

import android.content.Context

interface ContextHolder {

  var context: Context?
}

/*
 * Holds one softly referenced value; it is volatile so that threads see replacements.
 */
package unnamed

import java.lang.ref.SoftReference

class SoftCache<T> {
    @Volatile
    var reference: SoftReference<T?> = SoftReference(null)
}

/*
 * Builds region settings from a Context and a lazily computed value from RegionLocaleSupplier.
 */
package unnamed

import android.content.Context

class ContextDependencies(context: Context) {
    @JvmField
    val settings: PhoneRegionHelper = PhoneRegionHelper.from(context)
    val lazyDelegate: Lazy<Any?> = lazy(RegionLocaleSupplier(this, 0))
}

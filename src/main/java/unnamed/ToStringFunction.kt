/*
 * Stateless one-argument function that returns the TypeAttributes value's toString.
 */
package unnamed

import kotlin.jvm.internal.Lambda

internal object ToStringFunction : Lambda<String>(1), (TypeAttributes) -> String {
    override fun invoke(p1: TypeAttributes): String {
        return p1.toString()
    }
}

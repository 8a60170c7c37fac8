/*
 * Singleton that holds one mutable, initially null set of four optional reflected accessor
 * methods.
 */
package unnamed

import java.lang.reflect.Method

object ReflectionCache {
    var instance: AccessorMethods? = null

    class AccessorMethods(
        val addMethod: Method?,
        val removeMethod: Method?,
        val getMethod: Method?,
        val sizeMethod: Method?
    )
}

/*
 * Holds one shared, mutable getter/setter Method pair, null until assigned.
 */
package unnamed

import java.lang.reflect.Method

object PropertyAccessorCache {
    class MethodPair(val getter: Method?, val setter: Method?)

    var cache: MethodPair? = null
}

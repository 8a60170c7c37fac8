/*
 * Read-write property delegate contract that redeclares setValue with the same signature.
 */
package unnamed

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

interface MutableValueDelegate<T, V> : ReadWriteProperty<T, V> {
    override fun setValue(thisRef: T, property: KProperty<*>, value: V)
}

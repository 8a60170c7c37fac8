/*
 * Holds one mutable, unsynchronized HashMap from CacheKey to nullable values, exposed as a Java
 * field.
 */
package unnamed

class CacheHolder {
    @JvmField
    val entries = HashMap<CacheKey, Any?>()
}

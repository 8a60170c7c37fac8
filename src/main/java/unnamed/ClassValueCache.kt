/*
 * Gives each Class its own SoftCache, created by computeValue the first time that class is looked
 * up.
 */
package unnamed

internal class ClassValueCache<T : Any> : ClassValue<SoftCache<T>>() {
    override fun computeValue(type: Class<*>) = SoftCache<T>()
}

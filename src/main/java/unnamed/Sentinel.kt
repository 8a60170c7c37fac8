/*
 * Holds one unique object that can serve as a marker compared by identity.
 */
package unnamed

object Sentinel {
    @JvmField
    val VALUE = Any()
}

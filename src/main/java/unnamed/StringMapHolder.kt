/*
 * Holds the passed map itself, not a copy, and exposes it to Java as a plain params field.
 */
package unnamed

internal class StringMapHolder(builder: LinkedHashMap<String, String>) {
    @JvmField
    val params = builder
}

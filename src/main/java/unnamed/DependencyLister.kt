/*
 * Declares a single list query over a string and a flag.
 */
package unnamed

interface DependencyLister {
    fun list(value: String, flag: Boolean): List<*>
}

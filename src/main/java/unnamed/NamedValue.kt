/*
 * Pairs a string name with a value of any type, which may be null.
 */
package unnamed

interface NamedValue {
    val name: String
    val value: Any?
}

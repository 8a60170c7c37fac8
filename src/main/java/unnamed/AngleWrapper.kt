/*
 * Holds a string and renders it in angle brackets, e.g. "abc" prints as "<abc>".
 */
package unnamed

class AngleWrapper(val value: String) {
    override fun toString(): String = "<$value>"
}

/*
 * An Element variant that exposes an optional Name as its state.
 */
package unnamed

interface StateProvider : Element {
    val state: Name?
}

/*
 * IndexHolder subclass exposing DEFAULT_INDEX, a compile-time constant equal to zero.
 */
package unnamed

class DefaultIndexHolder : IndexHolder() {
    companion object {
        const val DEFAULT_INDEX = 0
    }
}

/*
 * Pairs a position and an arity with a value cast unchecked to T.
 */
package unnamed

@Suppress("UNCHECKED_CAST")
class ResolvedValue<T>(val position: Int, arity: Int, value: Any?) : Arity<T>(arity) {
    val value: T

    init {
        this.value = value as T
    }
}

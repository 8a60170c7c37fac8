/*
 * Abstract base that stores a fixed integer arity for a non-null type T.
 */
package unnamed

abstract class Arity<T : Any>(val arity: Int)

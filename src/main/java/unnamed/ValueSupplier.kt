/*
 * A named function type with no arguments; calling supplier() yields a T.
 */
package unnamed

interface ValueSupplier<T> : () -> T

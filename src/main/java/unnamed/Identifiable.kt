/*
 * Gives an implementing type a read-only id of generic type T.
 */
package unnamed

interface Identifiable<T> {
    val id: T
}

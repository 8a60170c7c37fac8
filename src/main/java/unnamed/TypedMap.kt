/*
 * A marker interface with key and value type parameters and no members.
 */
package unnamed

internal interface TypedMap<K, V>

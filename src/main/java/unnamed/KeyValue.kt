/*
 * Immutable pair of a string key and a string value.
 */
package unnamed

class KeyValue(val key: String, val value: String)

/*
 * Holds two strings, named first and second, that never change.
 */
package unnamed

class NamePair(val first: String, val second: String)

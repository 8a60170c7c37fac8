/*
 * A singleton with no members, usable only by identity or type.
 */
package unnamed

object EmptyInstanceHolder

/*
 * Declares a singleton object with no members or behavior.
 */
package unnamed

object DefaultHolder

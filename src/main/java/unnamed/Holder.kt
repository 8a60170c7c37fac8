/*
 * A stateless singleton that declares no members.
 */
package unnamed

object Holder

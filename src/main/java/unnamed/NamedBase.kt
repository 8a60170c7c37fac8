/*
 * Base for NamedItem types that supplies name through the constructor; null is allowed.
 */
package unnamed

abstract class NamedBase(override val name: Name?) : NamedItem

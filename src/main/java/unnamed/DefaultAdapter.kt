/*
 * An open subclass of AdapterBase that adds no members of its own.
 */
package unnamed

open class DefaultAdapter : AdapterBase()

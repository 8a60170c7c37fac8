/*
 * Base for filters that each decide whether a given name matches.
 */
package unnamed

abstract class AbstractFilter<Type : TypeRef> {

    abstract fun matches(symbol: Name): Boolean
}

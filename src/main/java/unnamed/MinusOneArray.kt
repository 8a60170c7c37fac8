/*
 * Holds one shared Arity instance over Any, built with -1.
 */
package unnamed

internal object MinusOneArray : Arity<Any>(-1)

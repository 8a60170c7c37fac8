/*
 * A function object that takes no arguments and always returns null.
 */
package unnamed

private object NULL_SUPPLIER : () -> Any? {
	override fun invoke(): Any? = null
}

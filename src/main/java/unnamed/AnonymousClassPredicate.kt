/*
 * Matches anonymous classes, whose Java simple name is always empty.
 */
package unnamed

internal object AnonymousClassPredicate : (Class<*>) -> Boolean {
    override fun invoke(clazz: Class<*>): Boolean = clazz.simpleName.isEmpty()
}

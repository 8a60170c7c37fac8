/*
 * Each invoke resolves key through source, then passes that result, scope and fallback to
 * ValueResolver.resolve.
 */
package unnamed

class ResolvedValueProvider(
    val scope: Scope,
    val source: TypeContext,
    val key: TypeRef,
    val fallback: TypeRef,
) : Function0<Any?> {
    override fun invoke(): Any? {
        val resolved = source.resolve(key)
        val fallbackRef = fallback
        return ValueResolver.resolve(scope, resolved, fallbackRef)
    }
}

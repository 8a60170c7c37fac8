/*
 * Resolves type parameter elements to descriptors for one declaration. It first asks a memoized
 * local lookup and falls back to the context's lookup when that gives nothing.
 */
package unnamed

class TypeParameterScope(
    val context: ResolverContext,
    val parent: DeclarationOwner,
    typeParameterHolder: TypeParameterHolder,
    val depth: Int
) : TypeParameterLookup {

    /**
     * Maps each type parameter to its position in declaration order, so for <A, B> it gives A to 0
     * and B to 1.
     */
    val typeParameterIndices: LinkedHashMap<Any?, Int> = typeParameterHolder.getTypeParameters().withIndex().associateTo(LinkedHashMap()) { (n, p) -> p to n }

    val descriptorCache: MemoizedLookup<TypeParameterElement, LazyTypeParameter> = context.components.storageManager.createNullableMemoizedFunction(TypeParameterLookupLambda(this))

    override fun getDescriptor(n: TypeParameterElement): TypeParameterInfo? {
        val typeParameter = descriptorCache(n)
        // A null result from the cache sends the request on to the context's lookup.
        if (typeParameter != null) {
            return typeParameter
        }
        return context.typeParameterLookup.getDescriptor(n)
    }
}

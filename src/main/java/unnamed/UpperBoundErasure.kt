/*
 * Computes and caches erased upper bounds of type parameters, keyed by parameter plus attributes.
 * erase reads from erasureCache, which is filled through ErasureCacheComputation.
 * collectErasedBounds turns the first bound of a list into a set of substituted types and swaps
 * unusable arguments for stars. defaultUpperBound supplies the fallback for a parameter that has
 * already been visited.
 */
package unnamed

class UpperBoundErasure(
    val typeParameterResolver: TypeParameterResolver
) {

    /**
     * Created lazily from DefaultUpperBoundProvider and used when the attributes give no usable
     * default type.
     */
    val defaultBound: Lazy2<ErrorType> = LazyFactory2.createSafe(DefaultUpperBoundProvider(this))

    /**
     * Equality and hashing cover both fields, so the same parameter under different attributes is
     * cached separately.
     */
    class EraseUpperBoundKey(
        val typeParameter: TypeParameter,
        val typeAttr: JavaTypeAttributes
    ) {
        override fun equals(other: Any?): Boolean {
            if (other !is EraseUpperBoundKey) return false
            return other.typeParameter == typeParameter && other.typeAttr == typeAttr
        }

        // Combines the hashes as typeParameter * 32 + typeAttr.
        override fun hashCode(): Int {
            val hashCode = typeParameter.hashCode()
            return typeAttr.hashCode() + hashCode * 31 + hashCode
        }

        override fun toString(): String =
            "DataToEraseUpperBound(typeParameter=$typeParameter, typeAttr=$typeAttr)"
    }

    /**
     * Memoized by EraseUpperBoundKey, so repeated erase calls with an equal parameter and equal
     * attributes reuse one result.
     */
    val erasureCache: DescriptorFactory2.SetDescriptor<EraseUpperBoundKey, KotlinType> =
        DescriptorFactory2("Type parameter upper bound erasure results").createMemoizedFunction(ErasureCacheComputation(this))

    /**
     * Uses the attributes' default type with every argument starred. It falls back to defaultBound
     * when there is no default type or when starring returns null.
     */
    fun defaultUpperBound(po: JavaTypeAttributes): ExpandedType =
        po.defaultType
            ?.let { TypeUtils3.replaceWithStarProjections(it) }
            ?: defaultBound.value

    fun erase(jw: TypeParameter, po: JavaTypeAttributes): KotlinType =
        erasureCache(EraseUpperBoundKey(jw, po))

    fun collectErasedBounds(
        ex: TypeSubstitutorProvider,
        list: List<KotlinType>,
        po: JavaTypeAttributes
    ): PersistentSet<KotlinType>? {
        val cv = PersistentSet<KotlinType>()
        // Only the first upper bound of the list is taken into account.
        for (it in list.take(1)) {
            val gs = it.constructor.declarationDescriptor
            if (gs is ClassDescriptor) {
                val set = po.visitedTypeParameters
                // Keeps the original argument at the parameter's index only if it exists, the
                // parameter has not been visited and substitution of its type succeeds. Otherwise
                // a star is used, so a visited T in Foo<T> gives Foo<*>.
                fun argFor(jw: TypeParameter, arguments: List<TypeProjection>): TypeProjection {
                    val sw = arguments.getOrNull(jw.index)
                    val i = set != null && set.contains(jw)
                    return if (sw != null && i.not() && ex.getSubstitution().substitute(sw.type) != null) {
                        sw
                    } else StarProjectionImpl(jw)
                }
                val p = it.unwrap()
                // The same walk as replaceWithStarProjections, except that argFor decides each
                // slot, and both sides read their arguments from the original bound.
                val p1: ExpandedType = when (p) {
                    is AbstractDelegatedType -> {
                        var b = p.left
                        if (b.constructor.parameters.isNotEmpty() && b.constructor.declarationDescriptor != null) {
                            val list1 = b.constructor.parameters.map { jw -> argFor(jw, it.arguments) }
                            b = TypeSubstitutionHelper.replace(b, list1)
                        }
                        var c = p.right
                        if (c.constructor.parameters.isNotEmpty() && c.constructor.declarationDescriptor != null) {
                            val list1 = c.constructor.parameters.map { jw -> argFor(jw, it.arguments) }
                            c = TypeSubstitutionHelper.replace(c, list1)
                        }
                        KotlinTypeFactory.flexibleType(b, c)
                    }
                    is CategoryInfo -> {
                        val x = p
                        if (x.constructor.parameters.isNotEmpty() && x.constructor.declarationDescriptor != null) {
                            val list1 = x.constructor.parameters.map { jw -> argFor(jw, it.arguments) }
                            TypeSubstitutionHelper.replace(x, list1)
                        } else {
                            x
                        }
                    }
                    else -> null.also { Unreachable.noWhenBranchMatched() }
                } ?: return null

                // The rebuilt bound is substituted in OUT position before it is added.
                cv.add(ex.safeSubstitute(ExpandedTypeFactory.inheritEnhancement(p1, p), Variance.OUT_VARIANCE))
            } else if (gs is TypeParameter) {
                val set = po.visitedTypeParameters
                // A parameter reached again on the visited path yields the default bound, so its
                // bounds are not expanded a second time.
                if (set != null && set.contains(gs)) {
                    cv.add(defaultUpperBound(po))
                } else {
                    val upperBounds = gs.upperBounds
                    // Otherwise the parameter's own bounds are erased recursively and merged into
                    // the result.
                    cv.addAll(collectErasedBounds(ex, upperBounds, po)!!)
                }
            }
        }
        return SetBuilders.build(cv)
    }

}

/*
 * Static helpers that walk and rewrite KotlinType trees. They test whether a constructor occurs
 * inside a type, collect referenced type parameters, pick an upper bound and replace arguments
 * with star projections. Both recursive walks skip star projections and any argument whose
 * declared parameter is in the caller's excluded set.
 */
package unnamed

object TypeUtils3 {
    fun containsTypeConstructor(
        t: KotlinType,
        rv: TypeConstructor,
        set: Set<TypeParameter>?
    ): Boolean {
        if (t.constructor == rv) return true

        val gs = t.constructor.declarationDescriptor
        val hs = gs as? ClassifierWithTypeParameters
        // Declared parameters line up with arguments by index; when list is null, no argument is
        // excluded by the set.
        val list = hs?.declaredTypeParameters
        // For a type Box<A, B> with declared parameters P0 and P1 and set = {P0}, only argument B
        // is searched.
        return t.arguments.withIndex().any { (index, value) ->
            !((list?.getOrNull(index)?.let { jw -> set != null && set.contains(jw) }) == true || value.isStarProjection) &&
                containsTypeConstructor(value.type, rv, set)
        }
    }

    /**
     * If va repeats the parameter's declared variance, the result is INVARIANT. For example, OUT
     * against an out parameter gives INVARIANT, while IN stays IN, and a null jw keeps va.
     */
    fun createProjection(
        t: KotlinType,
        va: Variance,
        jw: TypeParameter?
    ): TypeProjectionImpl =
        TypeProjectionImpl(t, if (jw?.variance == va) Variance.INVARIANT else va)

    fun collectReferencedTypeParams(
        t: KotlinType,
        x: CategoryInfo,
        set: LinkedHashSet<TypeParameter>,
        set1: Set<TypeParameter>?
    ) {
        val gs = t.constructor.declarationDescriptor
        // A type parameter other than x's own is recorded; for x's own parameter, its upper bounds
        // are searched instead.
        if (gs is TypeParameter) {
            if (t.constructor != x.constructor) {
                set.add(gs)
            } else {
                for (t1 in gs.upperBounds) {
                    collectReferencedTypeParams(t1, x, set, set1)
                }
            }
        } else {
            val hs = gs as? ClassifierWithTypeParameters
            val list = hs?.declaredTypeParameters
            for ((i, sw) in t.arguments.withIndex()) {
                val jw = list?.getOrNull(i)
                // The check against x keeps an argument from leading the walk back into x's bounds
                // a second time.
                if ((jw == null || set1 == null || !set1.contains(jw)) &&
                    !sw.isStarProjection &&
                    !set.contains(sw.type.constructor.declarationDescriptor) &&
                    sw.type.constructor != x.constructor
                ) {
                    collectReferencedTypeParams(sw.type, x, set, set1)
                }
            }
        }
    }

    fun getMemberScope(t: KotlinType): CategoryMapper {
        return t.constructor.memberScope
    }

    /**
     * Returns the first bound whose classifier is a class that is neither an interface nor an
     * annotation class, and otherwise returns the first bound.
     */
    fun getFirstClassUpperBound(jw: TypeParameter): KotlinType {
        val upperBounds = jw.upperBounds
        upperBounds.isEmpty()
        return upperBounds.firstOrNull {
            val br = it.constructor.declarationDescriptor as? ClassDescriptor
            br != null && br.kind != ClassKind.INTERFACE && br.kind != ClassKind.ANNOTATION_CLASS
        } ?: jw.upperBounds.first()
    }

    fun upperBoundMatches(
        jw: TypeParameter,
        rv: TypeConstructor?,
        set: Set<TypeParameter>?
    ): Boolean {
        // True when some bound refers back to the containing type's constructor and, if rv is
        // given, that bound's own constructor is rv.
        return jw.upperBounds.any {
            containsTypeConstructor(it, jw.containingType.constructor, set) &&
                (rv == null || it.constructor == rv)
        }
    }

    /**
     * When neither side has annotations, t comes back unchanged; otherwise wf is merged into the
     * attributes of the unwrapped type.
     */
    fun withAnnotations(t: KotlinType, wf: Annotations): KotlinType =
        if (t.annotations.isEmpty() && wf.isEmpty()) {
            t
        } else {
            t.unwrap().replaceAttributes(
                PersistentSetOperations.add(t.attributes, wf)
            )
        }

    fun replaceWithStarProjections(t: KotlinType): ExpandedType? {
        val p = t.unwrap()
        // Each side of a delegated type, or a plain CategoryInfo, has every declared parameter
        // replaced by a star, but only when the constructor has parameters and a declaration; for
        // example, List<String> becomes List<*>.
        val p1: ExpandedType = when (p) {
            is AbstractDelegatedType -> {
                var b = p.left
                if (b.constructor.parameters.isNotEmpty() && b.constructor.declarationDescriptor != null) {
                    val list = b.constructor.parameters.map { StarProjectionImpl(it) }
                    b = TypeSubstitutionHelper.replace(b, list)
                }
                var c1 = p.right
                if (c1.constructor.parameters.isNotEmpty() && c1.constructor.declarationDescriptor != null) {
                    val list = c1.constructor.parameters.map { StarProjectionImpl(it) }
                    c1 = TypeSubstitutionHelper.replace(c1, list)
                }
                KotlinTypeFactory.flexibleType(b, c1)
            }
            is CategoryInfo -> {
                val x = p
                if (x.constructor.parameters.isNotEmpty() && x.constructor.declarationDescriptor != null) {
                    val list = x.constructor.parameters.map { StarProjectionImpl(it) }
                    TypeSubstitutionHelper.replace(x, list)
                } else {
                    x
                }
            }
            else -> null.also { Unreachable.noWhenBranchMatched() }
        } ?: return null

        return ExpandedTypeFactory.inheritEnhancement(p1, p)
    }

    // Does nothing.
    fun onDescriptor(lr: DescriptorNode) {}
}

/*
 * Represents a captured type's constructor that has no parameters, no declaration and no denotable
 * form, and whose supertypes come from an optional lambda whose result is cached. Identity is
 * grouped by originalConstructor, so copies that point to the same original compare equal and
 * share its hash. CapturedTypeArgumentsMapper can serve as that lambda, refining an owner's cached
 * supertypes through a TypeRefiner.
 */
package unnamed

class CapturedTypeConstructor2(
    override val projection: TypeArgumentProjection,
    var supertypesComputation: (() -> List<ExpandedType>?)? = null,
    val originalConstructor: CapturedTypeConstructor2? = null,
    val typeParameter: TypeParameterInfo? = null
) : EventSource {

    /**
     * PUBLICATION mode may let racing threads each run the lambda, but only the first stored
     * result is kept. A missing lambda or a null result stores null.
     */
    val supertypesLazy =
        lazy(LazyThreadSafetyMode.PUBLICATION) { supertypesComputation?.invoke() }

    override fun getParameters(): List<TypeParameterInfo> = emptyList()

    /**
     * A null cached value reads as an empty collection.
     */
    override val supertypes: Collection<ExpandedType>
        get() = supertypesLazy.value ?: emptyList()

    override val builtIns: CategoryMapper
        get() = CategoryMappers.forType(projection.type)

    override val declarationDescriptor: ConfigSource2?
        get() = null

    override val isDenotable: Boolean
        get() = false

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Only the exact same runtime class can compare equal.
        if (javaClass != other?.javaClass) return false

        other as CapturedTypeConstructor2

        // Constructors sharing the same original constructor are equal
        val ownerFirst = originalConstructor ?: this
        val ownerSecond = other.originalConstructor ?: other

        // Example: a copy c2 with originalConstructor = c1 equals c1, since both sides resolve to
        // c1.
        return ownerFirst === ownerSecond
    }

    override fun hashCode(): Int {
        // A copy takes its original's hash, so it agrees with the grouping in equals.
        return originalConstructor?.hashCode() ?: super.hashCode()
    }

    override fun toString() = "CapturedType($projection)"

    class CapturedTypeArgumentsMapper(
        val owner: CapturedTypeConstructor2,
        val typeSubstitution: TypeRefiner
    ) : () -> List<ExpandedType> {
        /**
         * Builds a new refined list on every call from the owner's cached supertypes, or from an
         * empty list if there are none.
         */
        override fun invoke(): List<ExpandedType> =
            (owner.supertypesLazy.value ?: emptyList()).map { it.refineType(typeSubstitution) }
    }
}

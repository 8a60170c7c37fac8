/*
 * Represents an intersection of Kotlin types as a type constructor whose supertypes are its
 * component types. Components are kept in insertion order without duplicates, and equality and the
 * cached hash depend only on that set. createCategoryInfo builds a simple type over this
 * constructor, with a member scope spanning all components and a refinement callback. That
 * callback refines every component, plus any alternative, into a new intersection. describe
 * renders the components sorted by their string form, joined with " & " inside braces.
 */
package unnamed

import java.util.AbstractCollection
import java.util.LinkedHashSet

internal class IntersectionType(types: AbstractCollection<KotlinType>) : TypeConstructorBase, MemberScope {
    /**
     * Copying into a LinkedHashSet drops duplicates but keeps first-seen order, so A, B, A becomes
     * A, B.
     */
    val types: LinkedHashSet<KotlinType> = LinkedHashSet(types)
    /**
     * The hash is computed once here, so the set must not change afterwards or hashCode would
     * disagree with equals.
     */
    val cachedHashCode: Int = this.types.hashCode()

    init {
        assert(types.isNotEmpty())
    }

    override fun getParameters() = emptyList<TypeParameter>()

    override fun getSupertypes(): Collection<KotlinType> = types
    override fun getConfigSource(): ConfigSource2? = null

    override fun getCategoryMapper(): CategoryMapper {
        // Takes the mapper from the first component only, so it depends on the non-empty set
        // asserted in init.
        return types.iterator().next().getConstructor().getCategoryMapper()
    }

    fun createCategoryInfo(): CategoryInfo =
        SimpleTypeFactory.create(
            TypeAttributeSet.DEFAULT,
            this,
            emptyList(),
            false,
            ScopeFactory.create(
                "member scope for intersection type",
                types
            )
        ) { refiner ->
            // Builds a refined copy when there are component types to refine
            val approximated = types.mapTo(ArrayList<KotlinType>(types.size)) { it.refine(refiner) }
            val refinedType = if (approximated.isNotEmpty()) {
                val refinedAlternative = alternative?.refine(refiner)
                // The inner construction only supplies a deduplicated set, and the refined
                // alternative is carried over to the new instance.
                IntersectionType(IntersectionType(approximated).types).apply { alternative = refinedAlternative }
            } else {
                null
            }
            (refinedType ?: this).createCategoryInfo()
        }

    var alternative: KotlinType? = null

    override fun isDenotable(): Boolean {
        return false
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IntersectionType) return false

        return this.types == other.types
    }

    override fun hashCode(): Int {
        return cachedHashCode
    }

    override fun toString(): String {
        return describe(ToStringMapper)
    }

    /**
     * Sorting by the rendered string makes the output independent of insertion order, so
     * components added as B then A both print as {A & B}.
     */
    fun describe(typeToString: (KotlinType) -> Any): String =
        types.sortedWith(TypeStringComparator(
            typeToString
        )
        ).joinToString(prefix = "{", postfix = "}", separator = " & ", transform = TypeStringSelector(typeToString))

    private class TypeStringSelector(private val typeToString: (KotlinType) -> Any) : (KotlinType) -> String {
        override fun invoke(arg: KotlinType): String {
            return typeToString(arg).toString()
        }
    }

    private class TypeStringComparator(private val typeToString: (KotlinType) -> Any) : Comparator<KotlinType> {
        override fun compare(first: KotlinType, second: KotlinType): Int {
            return compareNullable(typeToString(first).toString(), typeToString(second).toString())
        }
    }

}

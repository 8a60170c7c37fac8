/*
 * Removes nullability from a type. approximateType takes the first non-null result from
 * NotNullType.create, then buildIntersection, then withNullability(false). buildIntersection
 * returns null unless the type's constructor is an intersection with a nullable member. In that
 * case it rebuilds the intersection with each nullable member, and its alternative, approximated
 * recursively.
 */
package unnamed

import java.util.LinkedHashSet

fun ExpandedType.approximateType(): ExpandedType {
    return NotNullType.create(this, false)
        ?: buildIntersection(this)
        ?: this.withNullability(false)
}

fun buildIntersection(type: ExpandedType): CategoryInfo? {
    val intersectionType = type.typeConstructor() as? IntersectionType ?: return null
    // When no member changed, this flag makes the function return null, so approximateType moves
    // on to its last fallback.
    var hasModifiedTypes = false
    val modifiedTypes = mutableListOf<KotlinType>().apply {
        intersectionType.types.forEach { nestedType ->
            val modifiedType = if (TypeChecks.isNullable(nestedType)) {
                hasModifiedTypes = true
                nestedType.unwrap().approximateType()
            } else {
                nestedType
            }
            add(modifiedType)
        }
    }

    val modifiedIntersectionType = if (hasModifiedTypes) {
        val modifiedUpper = intersectionType.alternative?.let {
            if (TypeChecks.isNullable(it)) {
                it.unwrap().approximateType()
            } else {
                it
            }
        }
        // LinkedHashSet keeps member order but merges members that became equal after
        // approximation.
        IntersectionType(LinkedHashSet(modifiedTypes)).apply { alternative = modifiedUpper }
    } else {
        null
    }
    return modifiedIntersectionType?.createType()
}

fun makeIntersection(bestCommonType: CategoryInfo, t: CategoryInfo): CategoryInfo {
    // Simple class types are returned unchanged, and anything else is paired with t.
    if (bestCommonType.isSimpleClassType()) return bestCommonType
    return CombinedType(bestCommonType, t)
}

/*
 * Holds the attributes that describe how a Java type is used, with equality defined by hand.
 */
package unnamed

data class JavaTypeAttributes(
    val howThisTypeIsUsed: TypeUsageKind,
    val flexibility: TypeFlexibility = TypeFlexibility.INFLEXIBLE,
    val isRaw: Boolean = false,
    val isForAnnotationParameter: Boolean = false,
    val visitedTypeParameters: Set<TypeParameterInfo>? = null,
    val defaultType: CategoryInfo? = null
) {
    // visitedTypeParameters не участвует в сравнении и хеше
    override fun equals(other: Any?): Boolean {
        if (other !is JavaTypeAttributes) return false
        return other.defaultType == defaultType &&
            other.howThisTypeIsUsed == howThisTypeIsUsed &&
            other.flexibility == flexibility &&
            other.isRaw == isRaw &&
            other.isForAnnotationParameter == isForAnnotationParameter
    }

    /**
     * Hashes the same five fields that equals compares, so equal instances hash alike. Because of
     * the +=, each step computes result * 32 + next field hash. With a null defaultType the first
     * step gives 0 * 32 + the usage hash.
     */
    override fun hashCode(): Int {
        var result = defaultType?.hashCode() ?: 0
        result += result * 31 + howThisTypeIsUsed.hashCode()
        result += result * 31 + flexibility.hashCode()
        result += result * 31 + if (isRaw) 1 else 0
        result += result * 31 + if (isForAnnotationParameter) 1 else 0
        return result
    }
}

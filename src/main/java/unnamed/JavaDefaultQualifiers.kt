/*
 * Pairs a nullability qualifier with its target kinds; the two-argument constructor sets
 * definitelyNotNull exactly when that qualifier is NOT_NULL.
 */
package unnamed

data class JavaDefaultQualifiers(
    val nullabilityQualifier: NullabilityQualifierInfo,
    val qualifierApplicabilityTypes: Collection<QualifierTarget>,
    val definitelyNotNull: Boolean
) {
    constructor(
        qualifier: NullabilityQualifierInfo,
        collection: Collection<QualifierTarget>
    ) : this(qualifier, collection, qualifier.nullability == Nullability.NOT_NULL)
}

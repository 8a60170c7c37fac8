/*
 * Sets how nullability annotations are reported, with one level before a version and one after.
 * Both levels match unless set otherwise, and DEFAULT is STRICT.
 */
package unnamed

public data class JavaNullabilityAnnotationsStatus(
    val reportLevelBefore: ReportLevel,
    val sinceVersion: SemanticVersion? = SemanticVersion(1, 0, 0),
    val reportLevelAfter: ReportLevel = reportLevelBefore,
) {
    public companion object {
        @JvmField
        public val DEFAULT: JavaNullabilityAnnotationsStatus = JavaNullabilityAnnotationsStatus(ReportLevel.STRICT)
    }
}

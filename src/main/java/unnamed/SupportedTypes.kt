/*
 * Fixed class ids: six supported top-level types kept in insertion order, plus a fallback default.
 */
package unnamed

object SupportedTypes {
    /**
     * mapTo fills a fresh LinkedHashSet, so duplicates collapse while first-seen order is kept.
     */
    val supportedTypes: LinkedHashSet<ClassId> = listOf(
        KotlinClassIds.PRIMARY,
        KotlinClassIds.ALTERNATE,
        KotlinClassIds.EXTRA,
        KotlinClassIds.OUTER,
        KotlinClassIds.INNER,
        KotlinClassIds.NESTED,
    ).mapTo(LinkedHashSet(), ClassId::topLevel)

    val defaultType: ClassId = ClassId.topLevel(KotlinClassIds.FALLBACK)
}

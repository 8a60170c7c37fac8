/*
 * Holds JSR-305 report levels: a required global level, an optional migration level, and
 * per-annotation overrides keyed by FqName that default to an empty map.
 */
package unnamed

data class Jsr305Settings(
    val globalLevel: ReportLevel,
    val migrationLevel: ReportLevel?,
    val userDefinedLevelForSpecificAnnotation: Map<FqName, ReportLevel> = emptyMap()
) {

    init {
        LazyFactory2.createSafe { listOfNotNull(globalLevel, migrationLevel) }
    }

    /**
     * True only when both [globalLevel] and [migrationLevel] are IGNORE.
     */
    val isIgnoringAll: Boolean = globalLevel == ReportLevel.IGNORE && migrationLevel == ReportLevel.IGNORE
}

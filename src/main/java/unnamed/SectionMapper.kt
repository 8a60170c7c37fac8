/*
 * Converts SectionType values into enum constants. It returns Section constants for five values
 * and SectionAction for DELETE_CALL and DELETE_CHAT, hence the shared Enum<*> return type.
 */
package unnamed

object SectionMapper {
    @JvmStatic
    fun toSection(type : SectionType): Enum<*> {
        return when (type) {
            SectionType.NONE -> Section.NONE
            SectionType.CALL_RECORDER -> Section.CALL_RECORDER
            SectionType.CALLS -> Section.CALLS
            SectionType.MESSAGES -> Section.MESSAGES
            SectionType.SUBSCRIPTION -> Section.SUBSCRIPTION
            SectionType.DELETE_CALL -> SectionAction.DELETE_CALL
            SectionType.DELETE_CHAT ->  SectionAction.DELETE_CHAT
        }
    }
}

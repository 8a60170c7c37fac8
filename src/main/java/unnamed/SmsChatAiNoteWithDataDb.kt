/*
 * Bundles one stored note with its list of action entities.
 */
package unnamed

data class SmsChatAiNoteWithDataDb(
    val note: SmsChatAiNoteDb,
    val actions: List<AiNoteActionEntity>
)

/*
 * Value holder for one record's transcription display state, with hand-written equals, hashCode
 * and toString that each cover all four properties.
 */
package unnamed

class TranscriptionStateUi(
    val recordId: Long,
    val transcriptionAvailable: Boolean,
    val title: String?,
    val transcriptionLoaded: Boolean
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is TranscriptionStateUi) {
            return false
        }
        // Fields are compared one by one, returning false at the first mismatch; title, the only
        // nullable one, comes last and uses ==, so two null titles are equal.
        if (recordId != other.recordId) {
            return false
        }
        if (transcriptionAvailable != other.transcriptionAvailable) {
            return false
        }
        if (transcriptionLoaded != other.transcriptionLoaded) {
            return false
        }
        if (title != other.title) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Multiplies by 31 over the same fields equals uses, so equal objects get equal hashes; a
        // null title contributes 0.
        var result = recordId.hashCode()
        result = result * 31 + transcriptionAvailable.hashCode()
        result = result * 31 + transcriptionLoaded.hashCode()
        result = result * 31 + (title?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TranscriptionStateUi" +
            "(recordId=${recordId}, "+
            "transcriptionAvailable=${transcriptionAvailable}, "+
            "transcriptionLoaded=${transcriptionLoaded}, "+
            "title=${title})"
    }
}

/*
 * Holds a call transcription result, with summaries, dialog entries and notes.
 */
package unnamed

data class CallRecordTranscription (

    val callId: Long,

    val success: Boolean,

    val duration: Long,

    val summaries: String,

    val dialog: ArrayList<AiDialog>,

    val notes: ArrayList<AiNote>
)

/*
 * Groups one call transcription with its dialog items and attached notes, compared by value.
 */
package unnamed

data class CallRecordTranscriptionWithDialogDb(
    val callRecordTranscription: CallRecordTranscriptionDb,
    val dialog: List<CallRecordTranscriptionDialogItemDb>,
    val notes: List<NoteWithActions>
)

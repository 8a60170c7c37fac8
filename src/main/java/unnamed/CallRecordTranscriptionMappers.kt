package unnamed

/**
 * A stored transcription with its dialog and AI notes, as the call recorder's screens read it.
 * Call-record notes keep no opened flag, so they read as not opened.
 */
fun CallRecordTranscriptionWithDialogDb.toCallRecordTranscription(): CallRecordTranscription =
    CallRecordTranscription(
        callId = callRecordTranscription.callId,
        success = callRecordTranscription.success,
        duration = callRecordTranscription.duration,
        summaries = callRecordTranscription.summaries,
        dialog = dialog.mapTo(ArrayList()) {
            AiDialog(it.id, it.callId, it.speaker, it.offset, it.duration, it.text)
        },
        notes = notes.mapTo(ArrayList()) { (note, actions) ->
            AiNote(
                id = note.id,
                type = note.type,
                combined = note.combined,
                value = note.value,
                isOpened = false,
                actions = actions.map { AiNoteAction(it.id, it.type, it.label, it.value, it.text, it.calendarEventId) }
            )
        }
    )

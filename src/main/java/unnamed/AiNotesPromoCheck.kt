package unnamed

class AiNotesPromoCheck {

    operator fun invoke(
        transcriptionLines: List<TranscriptionItem>,
        notesEligible: Boolean
    ): Boolean {
        // True only when not eligible and at least one transcription line exists.
        return !notesEligible && transcriptionLines.size >= 1
    }
}

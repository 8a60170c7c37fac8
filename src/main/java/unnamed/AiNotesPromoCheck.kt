package unnamed

class AiNotesPromoCheck : (List<*>, Boolean) -> Boolean {

    /** The form the view model builds it in (the decompiled arity and continuation are not used). */
    constructor(arity: Int, completion: Any?) : this()

    constructor()

    /** The user's numbers and whether the AI notes offer is closed already. */
    override operator fun invoke(
        transcriptionLines: List<*>,
        notesEligible: Boolean
    ): Boolean {
        // True only when not closed and at least one number exists.
        return !notesEligible && transcriptionLines.size >= 1
    }
}

package unnamed

/**
 * Screen key that carries no result.
 */
class AiNotePromoKey(tag: String) : ScreenKey<Unit>(tag) {
    companion object {
        /**
         * Exposed as a static field for Java callers; the tag is the class name.
         */
        @JvmField
        val instance = AiNotePromoKey("AiNotePromoKey")

        /** The same key, under the name the promo's "try now" sends it by. */
        @JvmField
        val AI_NOTE_PROMO = instance
    }
}

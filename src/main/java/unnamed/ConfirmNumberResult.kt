package unnamed

/**
 * ConfirmNumberResult carries no payload; callers share the single CONFIRM_NUMBER_RESULT instance.
 */
class ConfirmNumberResult(type: String) : ResultBase<Unit>(type) {

    /** The key of the confirm alert's result. */
    companion object : ScreenKey<Unit>("ConfirmNumberResult") {
        val CONFIRM_NUMBER_RESULT = ConfirmNumberResult("ConfirmNumberResult")
    }

}

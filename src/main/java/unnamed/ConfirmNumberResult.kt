package unnamed

/**
 * ConfirmNumberResult carries no payload; callers share the single CONFIRM_NUMBER_RESULT instance.
 */
class ConfirmNumberResult(type: String) : ResultBase<Unit>(type) {

    companion object {
        val CONFIRM_NUMBER_RESULT = ConfirmNumberResult("ConfirmNumberResult")
    }

}

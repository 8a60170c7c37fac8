package unnamed

/**
 * This is unchecked, and either constructor allows a null message.
 */
class ValidationException3 : RuntimeException {
    constructor()

    /**
     * @param msg Error message to include
     */
    constructor(msg: String?) : super(msg)
}

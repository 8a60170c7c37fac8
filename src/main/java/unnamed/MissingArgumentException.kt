/*
 * Exception with a templated-message constructor and a raw-message one.
 */
package unnamed

class MissingArgumentException : Exception {
    constructor(message: String) : super("Mandatory argument $message not set")

    /**
     * flags is ignored.
     */
    constructor(message: String?, flags: Int) : super(message)
}

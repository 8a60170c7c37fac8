/*
 * An Exception that carries only a message, which may be null.
 */
package unnamed

class DataException : Exception {
    constructor(message: String?) : super(message)
}

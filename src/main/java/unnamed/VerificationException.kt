/*
 * An Exception subtype that carries only a message and is told apart by its type.
 */
package unnamed

class VerificationException(message: String) : Exception(message)

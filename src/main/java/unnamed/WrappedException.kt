/*
 * Plain Exception that carries another throwable as its cause.
 */
package unnamed

class WrappedException(
    cause: Throwable
) : Exception(cause)

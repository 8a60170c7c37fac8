/*
 * An Error subclass with optional message and cause; catch (Exception) misses it.
 */
package unnamed

class ProcessingError(message: String?, cause: Throwable?) : Error(message, cause)

package unnamed

/**
 * Thrown to indicate that an operation has not been implemented.
 *
 * @param message the detail message.
 */
public class NotImplementedError(message: String = "An operation is not implemented.") : Error(message)

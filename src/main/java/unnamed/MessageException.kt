/*
 * Abstract SerializationException whose non-null message cannot be overridden by subclasses.
 */
package unnamed

public abstract class MessageException(
    final override val message: String,
) : SerializationException(message)

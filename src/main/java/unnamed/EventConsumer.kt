/*
 * Abstract sink that takes any event through accept, including null.
 */
package unnamed

public abstract class EventConsumer<I> {
    public abstract fun accept(event: Any?)
}

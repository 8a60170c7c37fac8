/*
 * A concrete final form of AbstractDeferred that adds nothing of its own.
 */
package unnamed;

public final class DeferredValue<V> extends AbstractDeferred<V> {}

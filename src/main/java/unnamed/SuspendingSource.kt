/*
 * A Source whose load takes a CollectorScope and returns an untyped, nullable result.
 */
package unnamed

public interface SuspendingSource<T : Any> : Source {
    public fun load(scope: CollectorScope): Any?
}

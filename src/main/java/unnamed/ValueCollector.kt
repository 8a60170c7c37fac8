/*
 * Declares a suspending receiver that takes values one at a time.
 */
package unnamed

public interface ValueCollector<in T> {
    public suspend fun emit(value: T)
}

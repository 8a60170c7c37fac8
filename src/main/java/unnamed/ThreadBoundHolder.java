/*
 * Pairs a value with the thread that constructed the holder.
 */
package unnamed;

public final class ThreadBoundHolder<T> {
    public final T value;
    public final Thread thread;

    public ThreadBoundHolder(T value) {
        this.value = value;
        this.thread = Thread.currentThread();
    }
}

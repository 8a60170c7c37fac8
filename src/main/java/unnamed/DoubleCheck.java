/*
 * Provider wrapper that calls the wrapped Provider3 lazily and caches its first result, using
 * double-checked locking.
 */
package unnamed;

public final class DoubleCheck<T> implements ValueProvider<T> {
    /**
     * Private sentinel, so a provider that returns null is still told apart from one that has not
     * run yet.
     */
    public static final Object UNINITIALIZED = new Object();
    public volatile Provider3 a;
    public volatile Object instance;

    /**
     * An argument that is already a DoubleCheck is returned as it is, so providers are never
     * wrapped twice.
     */
    public static ValueProvider a(Provider3 provider3) {
        if ((Object) provider3 instanceof DoubleCheck) {
            return provider3;
        }
        DoubleCheck doubleCheck = new DoubleCheck<>();
        doubleCheck.instance = UNINITIALIZED;
        doubleCheck.a = provider3;
        return doubleCheck;
    }

    @Override
    public final T get() {
        Object obj = this.instance;
        Object obj2 = UNINITIALIZED;
        // Fast path without locking once a value is cached; the volatile field makes the cached
        // value visible to other threads.
        if (obj == obj2) {
            synchronized (this) {
                obj = this.instance;
                if (obj == obj2) {
                    obj = this.a.get();
                    Object obj3 = this.instance;
                    // If the provider re-entered get on this thread and cached a different value,
                    // the results clash and this throws instead of overwriting.
                    if (obj3 != obj2 && obj3 != obj) {
                        throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + obj3 + " & " + obj + ". This is likely due to a circular dependency.");
                    }
                    this.instance = obj;
                    // Drops the provider after the first result so it can be garbage collected.
                    this.a = null;
                }
            }
        }
        return (T) obj;
    }
}

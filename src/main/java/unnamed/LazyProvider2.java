/*
 * Memoizes one value from the wrapped provider. It uses double-checked locking on a volatile
 * field, so concurrent first calls invoke the provider once. A null result is never kept, so the
 * next call asks again.
 */
package unnamed;

public final class LazyProvider2
        implements Provider5<Object> {

    public final Provider5 provider;
    public volatile Object instance;

    public LazyProvider2(Provider5 provider) {
        this.provider = provider;
    }

    @Override
    public final Object get() {
        if (instance == null) {
            synchronized (this) {
                if (instance == null) {
                    Object result = provider.get();
                    Preconditions.checkNotNull(result, "Argument must not be null");
                    instance = result;
                }
            }
        }
        return instance;
    }
}

/*
 * Lifecycle observer that unregisters the stored observer from the registry once the lifecycle
 * reports ON_DESTROY; every other event is ignored.
 */
package unnamed;

public final class RemoveOnDestroyObserver implements LifecycleObserver {
    public final LifecycleRegistry registry;
    public final Observer observer;

    public RemoveOnDestroyObserver(LifecycleRegistry lifecycleRegistry, Observer observer) {
        this.registry = lifecycleRegistry;
        this.observer = observer;
    }

    @Override
    public final void onStateChanged(final HasLifecycle source, final Lifecycle.Event event) {
        final LifecycleRegistry lifecycleRegistry = this.registry;
        lifecycleRegistry.getClass();
        // Events before destroy leave the observer registered.
        if (event == Lifecycle.Event.ON_DESTROY) {
            lifecycleRegistry.removeObserver(this.observer);
        }
    }
}

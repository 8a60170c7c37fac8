package unnamed;

/**
 * Deprecated; it only narrows getLifecycle's return type to ComponentLifecycle.
 */
@Deprecated
public interface LifecycleOwnerLegacy extends HasLifecycle {

    /**
     * Returns the Lifecycle of the provider.
     *
     * @return The lifecycle of the provider.
     */
    @Override
    ComponentLifecycle getLifecycle();
}

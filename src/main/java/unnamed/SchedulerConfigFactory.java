/*
 * Provider that assembles a new SchedulerConfig on every get() call. Each config gets fresh
 * SchedulerHooks and a TaskCounter built with 0, plus the objects returned by the three injected
 * providers.
 */
package unnamed;

public final class SchedulerConfigFactory implements Provider3 {
    public final CoordinatorFactory schedulerProvider;
    public final DependencyFactory2 holderProvider;
    public final ExecutionDependenciesProvider dependenciesProvider;

    public SchedulerConfigFactory(CoordinatorFactory coordinatorFactory, DependencyFactory2 dependencyFactory2, ExecutionDependenciesProvider executionDependenciesProvider) {
        this.schedulerProvider = coordinatorFactory;
        this.holderProvider = dependencyFactory2;
        this.dependenciesProvider = executionDependenciesProvider;
    }

    @Override
    public final Object get() {
        // Each provider result is cast, so a provider that returns the wrong type fails here with
        // ClassCastException. Nothing is cached, so a caller that needs one shared config must
        // keep the first result.
        return new SchedulerConfig(
                new SchedulerHooks(),
                new TaskCounter(0),
                (Scheduler) this.schedulerProvider.get(),
                (ProviderHolder2) this.holderProvider.get(),
                (ExecutionDependencies) this.dependenciesProvider.get());
    }
}

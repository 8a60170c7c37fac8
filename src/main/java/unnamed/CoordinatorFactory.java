/*
 * Provider that builds a new Coordinator on each get() call from the executor, backends,
 * scheduler, store and guard that its five providers supply; nothing is cached between calls.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class CoordinatorFactory implements Provider3 {
    public final TypedProvider<Executor> executorProvider;
    public final TypedProvider<CoordinatorStore> storeProvider;
    public final TypedProvider<CoordinatorGuard> guardProvider;
    public final TypedProvider<CoordinatorBackends> backendsProvider;
    public final InstanceProvider schedulerProvider;

    /**
     * The parameter order (executor, backends, scheduler, store, guard) differs from the field
     * order, so callers must match it.
     */
    public CoordinatorFactory(TypedProvider executorProvider,
                              TypedProvider backendsProvider,
                              InstanceProvider schedulerProvider,
                              TypedProvider storeProvider,
                              TypedProvider guardProvider) {
        this.executorProvider = executorProvider;
        this.backendsProvider = backendsProvider;
        this.schedulerProvider = schedulerProvider;
        this.storeProvider = storeProvider;
        this.guardProvider = guardProvider;
    }

    @Override
    public final Object get() {
        // The scheduler provider is untyped, so its value is cast to CoordinatorScheduler and
        // fails with ClassCastException if it is anything else.
        Coordinator coordinator = new Coordinator(executorProvider.get(),
                backendsProvider.get(),
                (CoordinatorScheduler) schedulerProvider.get(),
                storeProvider.get(),
                guardProvider.get());
        return coordinator;
    }
}

package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Registers each binding in the root scope as a singleton with an empty list as the final
 * definition argument. Every type here gets exactly one definition, so adding a second one for the
 * same type would give it two entries.
 */
public final class ModuleRegistrar implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        ModuleBuilder module = (ModuleBuilder) obj;
        // Throws NullPointerException at once if the module is null, before anything is
        // registered.
        module.getClass();
        module.add(new SingletonProvider<>(new Definition<>(ScopeRegistry.rootScope, KClassRegistry.factory.of(ConfigRepository.class), null, new DependencyFactory4(1), ScopeKind.Singleton, EmptyList.INSTANCE), 0));
        module.add(new SingletonProvider<>(new Definition<>(ScopeRegistry.rootScope, KClassRegistry.factory.of(BillingDataSource.class), null, new DependencyFactory3(1), ScopeKind.Singleton, EmptyList.INSTANCE), 0));
        module.add(new SingletonProvider<>(new Definition<>(ScopeRegistry.rootScope, KClassRegistry.factory.of(SyncRepository.class), null, new SyncRepositoryFactory(1), ScopeKind.Singleton, EmptyList.INSTANCE), 0));
        module.add(new SingletonProvider<>(new Definition<>(ScopeRegistry.rootScope, KClassRegistry.factory.of(SuspendableTask.class), null, new SuspendableTaskFactory(), ScopeKind.Singleton, EmptyList.INSTANCE), 0));
        module.add(new SingletonProvider<>(new Definition<>(ScopeRegistry.rootScope, KClassRegistry.factory.of(SuspendHandler.class), null, new SuspendHandlerFactory(), ScopeKind.Singleton, EmptyList.INSTANCE), 0));
        module.add(new SingletonProvider<>(new Definition<>(ScopeRegistry.rootScope, KClassRegistry.factory.of(SuspendAction.class), null, new SuspendActionFactory(), ScopeKind.Singleton, EmptyList.INSTANCE), 0));
        module.add(new SingletonProvider<>(new Definition<>(ScopeRegistry.rootScope, KClassRegistry.factory.of(TariffCountrySource.class), null, new TariffCountrySourceFactory(), ScopeKind.Singleton, EmptyList.INSTANCE), 0));
        // Kept in a local variable because the same provider object is then bound to two more
        // types.
        SingletonProvider provider = new SingletonProvider<>(new Definition<>(ScopeRegistry.rootScope, KClassRegistry.factory.of(DynamicSubscriptionRepository.class), null, new DynamicSubscriptionRepositoryFactory(), ScopeKind.Singleton, EmptyList.INSTANCE), 0);
        module.add(provider);
        // The same singleton is also bound to these two types.
        Preconditions.registerAdapters(new ModuleAdapter<>(module, provider), new KClassRef[]{KClassRegistry.factory.of(ProgressSource.class), KClassRegistry.factory.of(SubscriptionSource.class)});
        module.add(new SingletonProvider<>(new Definition<>(ScopeRegistry.rootScope, KClassRegistry.factory.of(PurchaseRepository.class), null, new DefaultInstanceFactory(), ScopeKind.Singleton, EmptyList.INSTANCE), 0));
        module.add(new SingletonProvider<>(new Definition<>(ScopeRegistry.rootScope, KClassRegistry.factory.of(AuthRepository.class), null, new ServiceFactory(), ScopeKind.Singleton, EmptyList.INSTANCE), 0));
        // SettingsSource goes through SingleDefinitions.register rather than module.add, unlike
        // every other definition here.
        SingleDefinitions.register(new Definition<>(ScopeRegistry.rootScope, KClassRegistry.factory.of(SettingsSource.class), null, new SettingsSourceFactory(1), ScopeKind.Singleton, EmptyList.INSTANCE), module);
        return Unit.INSTANCE;
    }
}

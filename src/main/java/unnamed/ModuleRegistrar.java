/*
 * Koin module body that registers a set of repositories and data sources as singletons in the root
 * scope. Each definition pairs a class with its factory object, wraps it in a
 * SingleInstanceFactory, and indexes it under that class, so every lookup of that type shares the
 * one instance the factory builds. One definition is also exposed under two extra types. The
 * settings source is registered through the SingleDefinitions helper instead.
 */
package unnamed;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.KoinDefinition;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.registry.ScopeRegistry;
import org.koin.dsl.DefinitionBindingKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ModuleRegistrar implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        Module module = (Module) obj;
        // Throws NullPointerException early if no module is passed.
        module.getClass();
        // BeanDefinition arguments, in order: the root scope qualifier, the type to resolve, no
        // name qualifier, the factory that builds the instance, the Singleton kind, and no
        // secondary types.
        module.indexPrimaryType(new SingleInstanceFactory<>(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ConfigRepository.class), null, new DependencyFactory4(1), Kind.Singleton, EmptyList.INSTANCE)));
        module.indexPrimaryType(new SingleInstanceFactory<>(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(BillingDataSource.class), null, new DependencyFactory3(1), Kind.Singleton, EmptyList.INSTANCE)));
        module.indexPrimaryType(new SingleInstanceFactory<>(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(SyncRepository.class), null, new SyncRepositoryFactory(1), Kind.Singleton, EmptyList.INSTANCE)));
        module.indexPrimaryType(new SingleInstanceFactory<>(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(SuspendableTask.class), null, new SuspendableTaskFactory(), Kind.Singleton, EmptyList.INSTANCE)));
        module.indexPrimaryType(new SingleInstanceFactory<>(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(SuspendHandler.class), null, new SuspendHandlerFactory(), Kind.Singleton, EmptyList.INSTANCE)));
        module.indexPrimaryType(new SingleInstanceFactory<>(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(SuspendAction.class), null, new SuspendActionFactory(), Kind.Singleton, EmptyList.INSTANCE)));
        module.indexPrimaryType(new SingleInstanceFactory<>(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(TariffCountrySource.class), null, new TariffCountrySourceFactory(), Kind.Singleton, EmptyList.INSTANCE)));
        // The factory is kept in a local because the binding below must refer to this same
        // instance, which makes all three types resolve to one singleton.
        SingleInstanceFactory provider = new SingleInstanceFactory<>(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(DynamicSubscriptionRepository.class), null, new DynamicSubscriptionRepositoryFactory(), Kind.Singleton, EmptyList.INSTANCE));
        module.indexPrimaryType(provider);
        // The same singleton is also bound to these two types.
        DefinitionBindingKt.binds(new KoinDefinition<>(module, provider), new KClass[]{Reflection.getOrCreateKotlinClass(ProgressSource.class), Reflection.getOrCreateKotlinClass(SubscriptionSource.class)});
        module.indexPrimaryType(new SingleInstanceFactory<>(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(PurchaseRepository.class), null, new DefaultInstanceFactory(), Kind.Singleton, EmptyList.INSTANCE)));
        module.indexPrimaryType(new SingleInstanceFactory<>(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(AuthRepository.class), null, new ServiceFactory(), Kind.Singleton, EmptyList.INSTANCE)));
        // SettingsSource is registered by the SingleDefinitions helper, which receives the module,
        // instead of being indexed directly here.
        SingleDefinitions.register(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(SettingsSource.class), null, new SettingsSourceFactory(1), Kind.Singleton, EmptyList.INSTANCE), module);
        return Unit.INSTANCE;
    }
}

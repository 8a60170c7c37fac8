/*
 * Fills a Koin module with three call-recorder bindings, one class after another. Each binding
 * pairs a Kotlin class key with the function object that builds the instance. The first two are
 * wrapped in FactoryInstanceFactory and indexed on the module. The third is handed to
 * SingleDefinitions.register together with the module.
 */
package unnamed;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.ReflectionFactory;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.registry.ScopeRegistry;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Registers three definitions in the root scope. CallRecorderRemoteDataSource and EntryDao are
 * factories that give a new instance per request, and CallRecorderRepositoryImpl is a singleton.
 */
public final class CallRecorderModuleRegistrar implements Function1 {

    @Override
    public final Object invoke(Object obj) {
        Module module = (Module) obj;
        // Throws NullPointerException if the module passed in is null, before anything is
        // registered.
        module.getClass();
        ComponentFactory22 componentFactory22 = new ComponentFactory22(0);
        // All three definitions share the root scope qualifier, a null name qualifier and the
        // empty list of secondary types.
        Qualifier scopeQualifier = ScopeRegistry.Companion.getRootScopeQualifier();
        Kind factoryKind = Kind.Factory;
        EmptyList emptyList = EmptyList.INSTANCE;
        // One ReflectionFactory turns each Java class into the KClass key that the definition is
        // indexed under.
        ReflectionFactory resolver = new ReflectionFactory();
        BeanDefinition definition = new BeanDefinition<>(scopeQualifier, resolver.getOrCreateKotlinClass(CallRecorderRemoteDataSource.class), null, componentFactory22, factoryKind, emptyList);
        // Because of the FactoryInstanceFactory wrapper, the ComponentFactory22 function runs
        // again for every request.
        module.indexPrimaryType(new FactoryInstanceFactory<>(definition));
        ModuleFactory2 moduleFactory2 = new ModuleFactory2(0);
        BeanDefinition definition2 = new BeanDefinition<>(scopeQualifier, resolver.getOrCreateKotlinClass(EntryDao.class), null, moduleFactory2, factoryKind, emptyList);
        module.indexPrimaryType(new FactoryInstanceFactory<>(definition2));
        CallRecorderRepositoryDefinition callEffectsFactory = new CallRecorderRepositoryDefinition();
        Kind singletonKind = Kind.Singleton;
        // The singleton is registered through SingleDefinitions, while the two factories above
        // use module.register directly.
        SingleDefinitions.register(new BeanDefinition<>(scopeQualifier, resolver.getOrCreateKotlinClass(CallRecorderRepositoryImpl.class), null, callEffectsFactory, singletonKind, emptyList), module);
        return Unit.INSTANCE;
    }
}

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
 * Registers three definitions in the root scope. LocalMediaSource and ModuleComponent are
 * factories that give a new instance per request, and CallEffects is a singleton.
 */
public final class ModuleRegistrar2 implements Function1 {

    @Override
    public final Object invoke(Object obj) {
        Module module = (Module) obj;
        module.getClass();
        ComponentFactory22 componentFactory22 = new ComponentFactory22(0);
        Qualifier scopeQualifier = ScopeRegistry.Companion.getRootScopeQualifier();
        Kind factoryKind = Kind.Factory;
        EmptyList emptyList = EmptyList.INSTANCE;
        ReflectionFactory resolver = new ReflectionFactory();
        BeanDefinition definition = new BeanDefinition<>(scopeQualifier, resolver.getOrCreateKotlinClass(LocalMediaSource.class), null, componentFactory22, factoryKind, emptyList);
        module.indexPrimaryType(new FactoryInstanceFactory<>(definition));
        ModuleFactory2 moduleFactory2 = new ModuleFactory2(0);
        BeanDefinition definition2 = new BeanDefinition<>(scopeQualifier, resolver.getOrCreateKotlinClass(ModuleComponent.class), null, moduleFactory2, factoryKind, emptyList);
        module.indexPrimaryType(new FactoryInstanceFactory<>(definition2));
        CallEffectsFactory callEffectsFactory = new CallEffectsFactory(0);
        Kind singletonKind = Kind.Singleton;
        // The singleton is registered through SingletonRegistration, while the two factories above
        // use module.register directly.
        ModuleRegistrar.register(new BeanDefinition<>(scopeQualifier, resolver.getOrCreateKotlinClass(CallEffects.class), null, callEffectsFactory, singletonKind, emptyList), module);
        return Unit.INSTANCE;
    }
}

package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Registers three definitions in the root scope. LocalMediaSource and ModuleComponent are
 * factories that give a new instance per request, and CallEffects is a singleton.
 */
public final class ModuleRegistrar2 implements Function1 {

    @Override
    public final Object invoke(Object obj) {
        DefinitionModule module = (DefinitionModule) obj;
        module.getClass();
        ComponentFactory22 componentFactory22 = new ComponentFactory22(0);
        Qualifier scopeQualifier = ScopeRegistry.rootQualifier;
        Kind factoryKind = Kind.Factory;
        EmptyList emptyList = EmptyList.INSTANCE;
        ClassResolver resolver = ClassQualifiers.resolver;
        InstanceDefinition definition = new InstanceDefinition<>(scopeQualifier, resolver.resolve(LocalMediaSource.class), null, componentFactory22, factoryKind, emptyList);
        module.register(new InstanceFactory<>(definition, 0));
        ModuleFactory2 moduleFactory2 = new ModuleFactory2(0);
        InstanceDefinition definition2 = new InstanceDefinition<>(scopeQualifier, resolver.resolve(ModuleComponent.class), null, moduleFactory2, factoryKind, emptyList);
        module.register(new InstanceFactory<>(definition2, 0));
        CallEffectsFactory callEffectsFactory = new CallEffectsFactory(0);
        Kind singletonKind = Kind.Singleton;
        // The singleton is registered through SingletonRegistration, while the two factories above
        // use module.register directly.
        SingletonRegistration.register(new InstanceDefinition<>(scopeQualifier, resolver.resolve(CallEffects.class), null, callEffectsFactory, singletonKind, emptyList), module);
        return Unit.INSTANCE;
    }
}

/*
 * Kotlin function that, given a ModuleBuilder, declares four factory-kind bean definitions in the
 * root scope, for AuthApi, RemoteAuthSource, SessionManager and UserCache. Each definition is
 * backed by its own DependencyFactory built with argument 0, has a null qualifier and uses the
 * empty list. The first three are wrapped in a DefinitionHolder and added directly, while
 * UserCache is registered through ModuleRegistrar.register.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RegistrationInitializer implements Function1 {
    @Override
    public final Object invoke(Object o) {
        // The argument must be a ModuleBuilder, or the cast throws ClassCastException.
        ModuleBuilder moduleBuilder = (ModuleBuilder) o;
        DependencyFactory4 authFactory = new DependencyFactory4(0);
        TextValue rootScope = ScopeRegistry.rootScope;
        BeanKind factory = BeanKind.Factory;
        EmptyList empty = EmptyList.INSTANCE;

        ClassReferenceFactory classRef = ReflectionSupport.classFactory;
        BeanDefinition<AuthApi> authDef = new BeanDefinition<>(rootScope,
                classRef.classOf(AuthApi.class), null, authFactory, factory, empty);
        moduleBuilder.add(new DefinitionHolder<>(authDef, 0));

        DependencyFactory5 sourceFactory = new DependencyFactory5(0);
        BeanDefinition<RemoteAuthSource> sourceDef = new BeanDefinition<>(rootScope,
                classRef.classOf(RemoteAuthSource.class), null, sourceFactory, factory, empty);
        moduleBuilder.add(new DefinitionHolder<>(sourceDef, 0));

        DependencyFactory6 repoFactory = new DependencyFactory6(0);
        BeanDefinition<SessionManager> repoDef = new BeanDefinition<>(rootScope,
                classRef.classOf(SessionManager.class), null, repoFactory, factory, empty);
        moduleBuilder.add(new DefinitionHolder<>(repoDef, 0));

        DependencyFactory7 userFactory = new DependencyFactory7(0);
        BeanDefinition<UserCache> userDef = new BeanDefinition<>(rootScope, classRef.classOf(UserCache.class), null,
                userFactory, factory, empty);
        ModuleRegistrar.register(userDef, moduleBuilder);
        return Unit.INSTANCE;
    }
}

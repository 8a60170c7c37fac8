/*
 * A Function1 that acts as one of two module-setup callbacks, chosen by init_id. Id 0 takes a
 * String and does nothing with it. Any other id receives a Koin Module and registers
 * message-related definitions on it. Each definition pairs a type with a builder object in a
 * BeanDefinition, wraps that in an instance factory that sets its lifetime, and indexes it under
 * its primary type. MessagesRepositoryImpl is the only singleton and the only one also bound to
 * extra types.
 */
package unnamed;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.ReflectionFactory;
import kotlin.reflect.KClass;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.KoinDefinition;
import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.registry.ScopeRegistry;
import org.koin.dsl.DefinitionBindingKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ModuleInitializer implements Function1 {
    public final int init_id;

    public ModuleInitializer(int i) {
        this.init_id = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.init_id;
        switch (i) {
            case 0:
                // The string is ignored, but a non-String argument still fails this cast.
                String value = (String) obj;
                return Unit.INSTANCE;
            default:
                Module module = (Module) obj;
                // Throws NullPointerException on a null module before anything is registered.
                module.getClass();

                // MessageSettingsStore, MessageApi and MessagesLocalDataSource are registered as Factory kind, so
                // each lookup builds a new instance. All three sit under the root scope qualifier
                // and have no secondary types.
                MessageSettingsStoreDefinition uploaderDefinitions = new MessageSettingsStoreDefinition();
                Qualifier rootQualifier = ScopeRegistry.Companion.getRootScopeQualifier();
                Kind kind$default = Kind.Factory;
                EmptyList emptyList = EmptyList.INSTANCE;
                // One ReflectionFactory turns each Java class into the KClass that Koin uses as
                // the definition's key.
                ReflectionFactory reflection = new ReflectionFactory();
                // The null in third place leaves the definition without its own qualifier, so
                // lookups resolve it by type alone.
                BeanDefinition uploaderDefinition = new BeanDefinition<>(rootQualifier, reflection.getOrCreateKotlinClass(MessageSettingsStore.class), null, uploaderDefinitions, kind$default, emptyList);
                FactoryInstanceFactory providerBinding = new FactoryInstanceFactory<>(uploaderDefinition);
                module.indexPrimaryType(providerBinding);

                MessageApiDefinition messageApiDefinitions = new MessageApiDefinition();
                BeanDefinition messageApiDefinition = new BeanDefinition<>(rootQualifier, reflection.getOrCreateKotlinClass(MessageApi.class), null, messageApiDefinitions, kind$default, emptyList);
                FactoryInstanceFactory providerBinding2 = new FactoryInstanceFactory<>(messageApiDefinition);
                module.indexPrimaryType(providerBinding2);

                RepositoryModuleFactory conversationDaoDefinitions = new RepositoryModuleFactory(1);
                BeanDefinition conversationDaoDefinition = new BeanDefinition<>(rootQualifier, reflection.getOrCreateKotlinClass(MessagesLocalDataSource.class), null, conversationDaoDefinitions, kind$default, emptyList);
                FactoryInstanceFactory providerBinding3 = new FactoryInstanceFactory<>(conversationDaoDefinition);
                module.indexPrimaryType(providerBinding3);

                MessagesRepositoryDefinition messageRepositoryDefinitions = new MessagesRepositoryDefinition();
                // Singleton kind with a SingleInstanceFactory means one MessagesRepositoryImpl is
                // built and reused by later lookups, unlike the three Factory definitions above,
                // which build anew each time.
                Kind singletonKind = Kind.Singleton;
                BeanDefinition messageRepositoryDefinition = new BeanDefinition<>(rootQualifier, reflection.getOrCreateKotlinClass(MessagesRepositoryImpl.class), null, messageRepositoryDefinitions, singletonKind, emptyList);
                SingleInstanceFactory provider = new SingleInstanceFactory<>(messageRepositoryDefinition);
                module.indexPrimaryType(provider);

                // the singleton repository is also exposed under these types
                DefinitionBindingKt.binds(new KoinDefinition<>(module, provider), new KClass[]{reflection.getOrCreateKotlinClass(AbGroupListener.class), reflection.getOrCreateKotlinClass(MessagesRepository.class), reflection.getOrCreateKotlinClass(MessagesSync.class)});
                return Unit.INSTANCE;
        }
    }
}

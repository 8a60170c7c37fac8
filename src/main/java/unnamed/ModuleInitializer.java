package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * init_id 0 accepts a String and does nothing. Any other id registers the message feature's
 * definitions into the given ModuleBuilder.
 */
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
                String value = (String) obj;
                return Unit.INSTANCE;
            default:
                ModuleBuilder module = (ModuleBuilder) obj;
                // Throws on a null module before anything is registered.
                module.getClass();

                // MediaUploader, MessageApi and ConversationDao are registered as Factory kind, so
                // each lookup builds a new instance. All three sit under the root scope qualifier
                // and have no secondary types.
                UploaderDefinitions uploaderDefinitions = new UploaderDefinitions(1);
                Qualifier rootQualifier = ScopeRegistry.rootScopeQualifier;
                InstanceKind kind$default = InstanceKind.Factory;
                EmptyList emptyList = EmptyList.INSTANCE;
                ReflectionFactory reflection = Reflection.factory;
                BeanDefinition uploaderDefinition = new BeanDefinition<>(rootQualifier, reflection.getOrCreateKotlinClass(MediaUploader.class), null, uploaderDefinitions, kind$default, emptyList);
                ProviderBinding providerBinding = new ProviderBinding<>(uploaderDefinition, 0);
                module.register(providerBinding);

                MessageApiDefinitions messageApiDefinitions = new MessageApiDefinitions(1);
                BeanDefinition messageApiDefinition = new BeanDefinition<>(rootQualifier, reflection.getOrCreateKotlinClass(MessageApi.class), null, messageApiDefinitions, kind$default, emptyList);
                ProviderBinding providerBinding2 = new ProviderBinding<>(messageApiDefinition, 0);
                module.register(providerBinding2);

                ConversationDaoDefinitions conversationDaoDefinitions = new ConversationDaoDefinitions(1);
                BeanDefinition conversationDaoDefinition = new BeanDefinition<>(rootQualifier, reflection.getOrCreateKotlinClass(ConversationDao.class), null, conversationDaoDefinitions, kind$default, emptyList);
                ProviderBinding providerBinding3 = new ProviderBinding<>(conversationDaoDefinition, 0);
                module.register(providerBinding3);

                MessageRepositoryDefinitions messageRepositoryDefinitions = new MessageRepositoryDefinitions(1);
                // The repository is the only Singleton here, so every type bound to it below
                // resolves to that one shared instance.
                InstanceKind singletonKind = InstanceKind.Singleton;
                BeanDefinition messageRepositoryDefinition = new BeanDefinition<>(rootQualifier, reflection.getOrCreateKotlinClass(MessageRepositoryImpl.class), null, messageRepositoryDefinitions, singletonKind, emptyList);
                SingletonProvider provider = new SingletonProvider<>(messageRepositoryDefinition, 0);
                module.register(provider);

                // the singleton repository is also exposed under these types
                BindingExtensions.bind(new RegistryAdapter<>(module, provider), new KClass[]{reflection.getOrCreateKotlinClass(Executor2.class), reflection.getOrCreateKotlinClass(MessageRepository.class), reflection.getOrCreateKotlinClass(MessageSource.class)});
                return Unit.INSTANCE;
        }
    }
}

/*
 * Implements a one-argument function whose branch is chosen by a fixed id. Id 0 treats the
 * argument as an SQLite connection and reads one flag from a single row as a Boolean. Any other id
 * treats the argument as a Koin module: it first appends five included modules, then registers a
 * long list of definitions in the root scope. Each definition is a BeanDefinition wrapped in a
 * SingleInstanceFactory or a FactoryInstanceFactory and indexed under its primary type, and some
 * also get extra bound types. Whatever either branch throws is thrown again unchanged through
 * rethrow.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Reflection;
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

/**
 * Each instance always runs the same branch, so one class serves as both a database read and a
 * module builder, depending on the id passed to the constructor.
 */
public final class ModuleInitializer2 implements Function1 {
    /**
     * 0 selects the database read. Every other value, such as 1 or -1, falls to the default branch
     * and builds the module.
     */
    public final int lambdaId;

    public ModuleInitializer2(int lambdaId) {
        this.lambdaId = lambdaId;
    }

    @Override
    public final Object invoke(Object obj) {
        // Both branches sit in one try, so any throwable from either reaches rethrow, which throws
        // it again as the same object rather than wrapping it.
        try {
            int id = this.lambdaId;
            // This is what case 0 returns. It stays false when the query yields no row.
            boolean result = false;
            // Starts true and flips to false only when the read column is 0, so a found row gives
            // true unless that value is 0.
            boolean enabled = true;
            switch (id) {
                case 0:
                    {
                        // Reads whether call recordings are enabled for the current user.
                        SQLiteConnection sqliteConnection = (SQLiteConnection) obj;
                        // Calling getClass on a null argument throws NullPointerException here,
                        // before any statement is prepared.
                        sqliteConnection.getClass();
                        // LIMIT 1 means at most one row is read. If the table holds several rows,
                        // the database decides which one comes first.
                        SQLiteStatement compileStatement = sqliteConnection.prepare("SELECT callRecordingsEnabled FROM CurrentUserDb LIMIT 1");
                        try {
                            // step moves to the first row and returns false when there is none,
                            // which leaves result false.
                            if (compileStatement.step()) {
                                // The column is read as a long and narrowed to int before the
                                // comparison. For example, a stored 1 gives true and a stored 0
                                // gives false.
                                if (((int) compileStatement.getLong(0)) == 0) {
                                    enabled = false;
                                }
                                result = enabled;
                            }
                            // Returning from inside the try still runs the finally block, so the
                            // statement is closed both on this path and when step or getLong
                            // throws.
                            return Boolean.valueOf(result);
                        } finally {
                            // The statement is closed after its value has been read and before the
                            // Boolean leaves the method.
                            compileStatement.close();
                        }
                    }
                // Reached for every id other than 0. The argument must then be a Module, and any
                // other type fails at the cast with ClassCastException.
                default:
                    {
                        // Includes the other modules and registers this module's definitions.
                        Module module = (Module) obj;
                        // The same null check as the other branch: a null module throws here
                        // before anything is added to it.
                        module.getClass();
                        // All five slots are filled before the array is appended in one call.
                        Module[] includedModules = new Module[5];
                        includedModules[0] = DiModules.INSTANCE.getModules();
                        // Slot 1 is a new Module(0) filled by ModuleDefaults, not a shared static
                        // module, so each call builds a fresh one.
                        ModuleConfigSetup moduleDefaults = new ModuleConfigSetup();
                        // false is passed as the module's createdAtStart flag. The module starts
                        // empty and holds only what the next call puts into it.
                        Module defaultsModule = new Module(false);
                        // Fills the new module by running the setup function on it. The value
                        // invoke returns is not kept.
                        moduleDefaults.invoke(defaultsModule);
                        includedModules[1] = defaultsModule;
                        // Slots 2 to 4 take whatever modules those static fields hold, so
                        // successive calls include the same objects, unlike slot 1.
                        includedModules[2] = AppModules.module;
                        includedModules[3] = ChatModule.module;
                        includedModules[4] = FeatureModule.module;
                        // Adds all 5 included modules to entries in array order, before any
                        // definition below is registered.
                        CollectionsKt.addAll(module.getIncludedModules(), includedModules);
                        // Every definition below follows one pattern. A definition object supplies
                        // the instance, a BeanDefinition ties it to a primary type in the root
                        // scope with a null qualifier, a factory wrapper holds it, and
                        // indexPrimaryType registers it with the module.
                        SnInitializerDefinition definition1 = new SnInitializerDefinition();
                        // This qualifier is used as the scope of every definition here, so every
                        // registered type is resolved from the root scope.
                        Qualifier rootScope = ScopeRegistry.Companion.getRootScopeQualifier();
                        // Kind.Singleton is paired with SingleInstanceFactory, which keeps one
                        // instance after the first creation and hands it to every later lookup.
                        Kind kind = Kind.Singleton;
                        // This shared empty list is the last argument of the first six
                        // definitions. Later ones fetch their own.
                        EmptyList emptyList = EmptyList.INSTANCE;
                        ReflectionFactory reflectionFactory;
                        Qualifier qualifier;
                        // reflectionFactory and qualifier are assigned inside this expression and
                        // reused by the next five definitions. The empty last argument means the
                        // BeanDefinition starts with no secondary types, and binds adds them later
                        // where needed.
                        BeanDefinition beanDefinition1 = new BeanDefinition<>(qualifier = rootScope, (reflectionFactory = new ReflectionFactory()).getOrCreateKotlinClass(SnInitializer.class), null, definition1, kind, emptyList);
                        // SnInitializer is indexed under its own class only, with no bound types.
                        module.indexPrimaryType(new SingleInstanceFactory<>(beanDefinition1));
                        RemoteConfigRepositoryDefinition definition2 = new RemoteConfigRepositoryDefinition();
                        // The second definition reuses the qualifier, reflectionFactory and empty
                        // list that the first one set up.
                        BeanDefinition beanDefinition2 = new BeanDefinition<>(qualifier, reflectionFactory.getOrCreateKotlinClass(RemoteConfigRepository.class), null, definition2, kind, emptyList);
                        SingleInstanceFactory singletonProvider2 = new SingleInstanceFactory<>(beanDefinition2);
                        module.indexPrimaryType(singletonProvider2);
                        // Adds this singleton to the module's eager instances, so Koin creates it
                        // at start instead of at the first lookup. No other definition in this
                        // method is marked this way.
                        module.prepareForCreationAtStart(singletonProvider2);
                        BillingRepositoryDefinition definition3 = new BillingRepositoryDefinition();
                        BeanDefinition beanDefinition3 = new BeanDefinition<>(qualifier, reflectionFactory.getOrCreateKotlinClass(BillingRepositoryImpl.class), null, definition3, kind, emptyList);
                        SingleInstanceFactory singletonProvider3 = new SingleInstanceFactory<>(beanDefinition3);
                        module.indexPrimaryType(singletonProvider3);
                        // binds adds secondary types to the same provider, so asking for any of
                        // the three listed types returns the one BillingRepositoryImpl instance.
                        // The Impl class itself stays the primary type.
                        DefinitionBindingKt.binds(new KoinDefinition<>(module, singletonProvider3), new KClass[]{reflectionFactory.getOrCreateKotlinClass(ContactsTabHost.class), reflectionFactory.getOrCreateKotlinClass(TariffGroupRepository.class), reflectionFactory.getOrCreateKotlinClass(ReviewSource.class)});
                        AppStateRepositoryDefinition definition5 = new AppStateRepositoryDefinition();
                        BeanDefinition beanDefinition5 = new BeanDefinition<>(qualifier, reflectionFactory.getOrCreateKotlinClass(AppStateRepository.class), null, definition5, kind, emptyList);
                        SingleInstanceFactory singletonProvider5 = new SingleInstanceFactory<>(beanDefinition5);
                        module.indexPrimaryType(singletonProvider5);
                        // IntegrityChecker is tied to the AppStateRepository provider in the same
                        // way.
                        DefinitionBindingKt.binds(new KoinDefinition<>(module, singletonProvider5), new KClass[]{reflectionFactory.getOrCreateKotlinClass(IntegrityChecker.class)});
                        FirebaseAuthRepositoryDefinition definition6 = new FirebaseAuthRepositoryDefinition();
                        // The implementation class is the primary type here, and its interfaces
                        // are bound to the same provider a few lines below.
                        BeanDefinition beanDefinition6 = new BeanDefinition<>(qualifier, reflectionFactory.getOrCreateKotlinClass(FirebaseAuthRepositoryImpl.class), null, definition6, kind, emptyList);
                        SingleInstanceFactory singletonProvider6 = new SingleInstanceFactory<>(beanDefinition6);
                        module.indexPrimaryType(singletonProvider6);
                        // FirebaseAuthRepository and FirebaseTokenSource are tied to the
                        // FirebaseAuthRepositoryImpl provider.
                        DefinitionBindingKt.binds(new KoinDefinition<>(module, singletonProvider6), new KClass[]{reflectionFactory.getOrCreateKotlinClass(FirebaseAuthRepository.class), reflectionFactory.getOrCreateKotlinClass(FirebaseTokenSource.class)});
                        DeviceIdSourceDefinition definition7 = new DeviceIdSourceDefinition();
                        // DeviceIdSource is the last definition that uses the shared locals set up
                        // by the first definition.
                        BeanDefinition beanDefinition7 = new BeanDefinition<>(qualifier, reflectionFactory.getOrCreateKotlinClass(DeviceIdSource.class), null, definition7, kind, emptyList);
                        module.indexPrimaryType(new SingleInstanceFactory<>(beanDefinition7));
                        FirebasePushTokenProviderDefinition definition8 = new FirebasePushTokenProviderDefinition();
                        // From here on, each definition fetches its own root qualifier and empty
                        // list and uses the static Reflection helper instead of the local factory.
                        // Otherwise the registration steps stay the same.
                        Qualifier qualifier8 = ScopeRegistry.Companion.getRootScopeQualifier();
                        List emptyList8 = CollectionsKt.emptyList();
                        BeanDefinition beanDefinition8 = new BeanDefinition<>(qualifier8, Reflection.getOrCreateKotlinClass(FirebasePushTokenProvider.class), null, definition8, kind, emptyList8);
                        SingleInstanceFactory singletonProvider8 = new SingleInstanceFactory<>(beanDefinition8);
                        module.indexPrimaryType(singletonProvider8);
                        // Lookups of CredentialStore or SerializableSource return the
                        // FirebasePushTokenProvider singleton.
                        DefinitionBindingKt.binds(new KoinDefinition<>(module, singletonProvider8), new KClass[]{Reflection.getOrCreateKotlinClass(CredentialStore.class), Reflection.getOrCreateKotlinClass(SerializableSource.class)});
                        SuspendTaskDefinition definition9 = new SuspendTaskDefinition();
                        Qualifier qualifier9 = ScopeRegistry.Companion.getRootScopeQualifier();
                        List emptyList9 = CollectionsKt.emptyList();
                        // The access-token fetcher type is the primary type, SuspendTaskDefinition
                        // supplies the instance, and no extra types are bound.
                        BeanDefinition beanDefinition9 = new BeanDefinition<>(qualifier9, Reflection.getOrCreateKotlinClass(TwilioAccessTokenFetcher.class), null, definition9, kind, emptyList9);
                        module.indexPrimaryType(new SingleInstanceFactory<>(beanDefinition9));
                        SuspendConditionDefinition definition10 = new SuspendConditionDefinition();
                        Qualifier qualifier10 = ScopeRegistry.Companion.getRootScopeQualifier();
                        List emptyList10 = CollectionsKt.emptyList();
                        BeanDefinition beanDefinition10 = new BeanDefinition<>(qualifier10, Reflection.getOrCreateKotlinClass(SuspendCondition.class), null, definition10, kind, emptyList10);
                        module.indexPrimaryType(new SingleInstanceFactory<>(beanDefinition10));
                        // From here on, Kind.Factory is always paired with FactoryInstanceFactory,
                        // which builds a new instance on each lookup instead of keeping one. In
                        // every registration in this method, the kind and the wrapper class match.
                        Kind factoryKind = Kind.Factory;
                        MessageStoreDefinition definition18 = new MessageStoreDefinition();
                        Qualifier qualifier18 = ScopeRegistry.Companion.getRootScopeQualifier();
                        List emptyList18 = CollectionsKt.emptyList();
                        // MessageStore still uses the singleton kind even though the factory kind
                        // was declared just above. The kind is chosen per definition, not by
                        // position.
                        BeanDefinition beanDefinition18 = new BeanDefinition<>(qualifier18, Reflection.getOrCreateKotlinClass(MessageStore.class), null, definition18, kind, emptyList18);
                        module.indexPrimaryType(new SingleInstanceFactory<>(beanDefinition18));
                        ChatDependenciesFactory chatDependenciesFactory = new ChatDependenciesFactory();
                        Qualifier qualifier20 = ScopeRegistry.Companion.getRootScopeQualifier();
                        List emptyList20 = CollectionsKt.emptyList();
                        // SyncUserDataTask is a factory, so each request gets a fresh instance
                        // from ChatDependenciesFactory.
                        BeanDefinition beanDefinition20 = new BeanDefinition<>(qualifier20, Reflection.getOrCreateKotlinClass(SyncUserDataTask.class), null, chatDependenciesFactory, factoryKind, emptyList20);
                        module.indexPrimaryType(new FactoryInstanceFactory<>(beanDefinition20));
                        MessageReadUseCaseDefinition definition22 = new MessageReadUseCaseDefinition();
                        Qualifier qualifier22 = ScopeRegistry.Companion.getRootScopeQualifier();
                        List emptyList22 = CollectionsKt.emptyList();
                        BeanDefinition beanDefinition22 = new BeanDefinition<>(qualifier22, Reflection.getOrCreateKotlinClass(ReadMessagesUseCase.class), null, definition22, factoryKind, emptyList22);
                        // ReadMessagesUseCase is likewise created anew on every lookup.
                        module.indexPrimaryType(new FactoryInstanceFactory<>(beanDefinition22));
                        FetcherDefinition definition25 = new FetcherDefinition();
                        Qualifier qualifier25 = ScopeRegistry.Companion.getRootScopeQualifier();
                        List emptyList25 = CollectionsKt.emptyList();
                        BeanDefinition beanDefinition25 = new BeanDefinition<>(qualifier25, Reflection.getOrCreateKotlinClass(Fetcher.class), null, definition25, kind, emptyList25);
                        module.indexPrimaryType(new SingleInstanceFactory<>(beanDefinition25));
                        ModuleFactory moduleFactory = new ModuleFactory(0);
                        Qualifier qualifier27 = ScopeRegistry.Companion.getRootScopeQualifier();
                        List emptyList27 = CollectionsKt.emptyList();
                        BeanDefinition beanDefinition27 = new BeanDefinition<>(qualifier27, Reflection.getOrCreateKotlinClass(EntryRepository.class), null, moduleFactory, kind, emptyList27);
                        module.indexPrimaryType(new SingleInstanceFactory<>(beanDefinition27));
                        PushTokenUpdaterDefinition definition28 = new PushTokenUpdaterDefinition();
                        Qualifier qualifier28 = ScopeRegistry.Companion.getRootScopeQualifier();
                        List emptyList28 = CollectionsKt.emptyList();
                        BeanDefinition beanDefinition28 = new BeanDefinition<>(qualifier28, Reflection.getOrCreateKotlinClass(PushTokenUpdater.class), null, definition28, kind, emptyList28);
                        SingleInstanceFactory singletonProvider28 = new SingleInstanceFactory<>(beanDefinition28);
                        module.indexPrimaryType(singletonProvider28);
                        // Lookups of KeypadInputHandler and NavigationHelper return the
                        // PushTokenUpdater singleton, so these three types share one instance.
                        DefinitionBindingKt.binds(new KoinDefinition<>(module, singletonProvider28), new KClass[]{Reflection.getOrCreateKotlinClass(KeypadInputHandler.class), Reflection.getOrCreateKotlinClass(NavigationHelper.class)});
                        DataSyncerDefinition definition29 = new DataSyncerDefinition();
                        Qualifier qualifier29 = ScopeRegistry.Companion.getRootScopeQualifier();
                        List emptyList29 = CollectionsKt.emptyList();
                        BeanDefinition beanDefinition29 = new BeanDefinition<>(qualifier29, Reflection.getOrCreateKotlinClass(DataSyncer.class), null, definition29, kind, emptyList29);
                        module.indexPrimaryType(new SingleInstanceFactory<>(beanDefinition29));
                        PhoneAuthRepositoryDefinition definition30 = new PhoneAuthRepositoryDefinition();
                        Qualifier qualifier30 = ScopeRegistry.Companion.getRootScopeQualifier();
                        List emptyList30 = CollectionsKt.emptyList();
                        BeanDefinition beanDefinition30 = new BeanDefinition<>(qualifier30, Reflection.getOrCreateKotlinClass(PhoneAuthRepository.class), null, definition30, factoryKind, emptyList30);
                        // PhoneAuthRepository and the next two registrations, DailyBonusStore and
                        // PhoneNumberValidator, are factories, so callers never share an instance
                        // of them.
                        module.indexPrimaryType(new FactoryInstanceFactory<>(beanDefinition30));
                        DailyBonusStoreDefinition definition31 = new DailyBonusStoreDefinition();
                        Qualifier qualifier31 = ScopeRegistry.Companion.getRootScopeQualifier();
                        List emptyList31 = CollectionsKt.emptyList();
                        BeanDefinition beanDefinition31 = new BeanDefinition<>(qualifier31, Reflection.getOrCreateKotlinClass(DailyBonusStore.class), null, definition31, factoryKind, emptyList31);
                        module.indexPrimaryType(new FactoryInstanceFactory<>(beanDefinition31));
                        PhoneNumberValidatorDefinition definition32 = new PhoneNumberValidatorDefinition();
                        Qualifier qualifier32 = ScopeRegistry.Companion.getRootScopeQualifier();
                        List emptyList32 = CollectionsKt.emptyList();
                        BeanDefinition beanDefinition32 = new BeanDefinition<>(qualifier32, Reflection.getOrCreateKotlinClass(PhoneNumberValidator.class), null, definition32, factoryKind, emptyList32);
                        module.indexPrimaryType(new FactoryInstanceFactory<>(beanDefinition32));
                        ModuleFactory2 definition34 = new ModuleFactory2(1);
                        Qualifier qualifier34 = ScopeRegistry.Companion.getRootScopeQualifier();
                        List emptyList34 = CollectionsKt.emptyList();
                        BeanDefinition beanDefinition34 = new BeanDefinition<>(qualifier34, Reflection.getOrCreateKotlinClass(UserAuthRepository.class), null, definition34, kind, emptyList34);
                        module.indexPrimaryType(new SingleInstanceFactory<>(beanDefinition34));
                        PagingSourceDefinition threadRestorer = new PagingSourceDefinition();
                        Qualifier qualifier36 = ScopeRegistry.Companion.getRootScopeQualifier();
                        List emptyList36 = CollectionsKt.emptyList();
                        // Registered under PagingSource; PagingSourceDefinition is the definition supplied
                        // for it.
                        BeanDefinition beanDefinition36 = new BeanDefinition<>(qualifier36, Reflection.getOrCreateKotlinClass(PagingSource.class), null, threadRestorer, kind, emptyList36);
                        module.indexPrimaryType(new SingleInstanceFactory<>(beanDefinition36));
                        CallPreferencesStoreDefinition definition39 = new CallPreferencesStoreDefinition();
                        Qualifier qualifier39 = ScopeRegistry.Companion.getRootScopeQualifier();
                        List emptyList39 = CollectionsKt.emptyList();
                        // Lookups go by ContactLookupSource, the primary type here, not by the
                        // name of the definition object that supplies the instance.
                        BeanDefinition beanDefinition39 = new BeanDefinition<>(qualifier39, Reflection.getOrCreateKotlinClass(ContactLookupSource.class), null, definition39, kind, emptyList39);
                        module.indexPrimaryType(new SingleInstanceFactory<>(beanDefinition39));
                        TransferListenerDefinition definition40 = new TransferListenerDefinition();
                        Qualifier qualifier40 = ScopeRegistry.Companion.getRootScopeQualifier();
                        List emptyList40 = CollectionsKt.emptyList();
                        BeanDefinition beanDefinition40 = new BeanDefinition<>(qualifier40, Reflection.getOrCreateKotlinClass(TransferListener.class), null, definition40, kind, emptyList40);
                        module.indexPrimaryType(new SingleInstanceFactory<>(beanDefinition40));
                        // The in-app review flow and the time of its last request, which the app
                        // review interactor above takes.
                        module.indexPrimaryType(new SingleInstanceFactory<>(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ReviewManager.class), null, new ReviewManagerDefinition(), kind, CollectionsKt.emptyList())));
                        // ReviewTimeStore is built inline in the same way as ReviewManager, with
                        // its own definition object, root qualifier and empty list.
                        module.indexPrimaryType(new SingleInstanceFactory<>(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ReviewTimeStore.class), null, new ReviewTimeStoreDefinition(), kind, CollectionsKt.emptyList())));
                        BannerInteractorDefinition definition42 = new BannerInteractorDefinition();
                        Qualifier qualifier42 = ScopeRegistry.Companion.getRootScopeQualifier();
                        List emptyList42 = CollectionsKt.emptyList();
                        BeanDefinition beanDefinition42 = new BeanDefinition<>(qualifier42, Reflection.getOrCreateKotlinClass(BannerInteractor.class), null, definition42, kind, emptyList42);
                        module.indexPrimaryType(new SingleInstanceFactory<>(beanDefinition42));
                        ControllerDefinition cancelFlag = new ControllerDefinition();
                        Qualifier qualifier43 = ScopeRegistry.Companion.getRootScopeQualifier();
                        List emptyList43 = CollectionsKt.emptyList();
                        // Registered under Controller; ControllerDefinition is the definition supplied for
                        // it.
                        BeanDefinition beanDefinition43 = new BeanDefinition<>(qualifier43, Reflection.getOrCreateKotlinClass(Controller.class), null, cancelFlag, kind, emptyList43);
                        module.indexPrimaryType(new SingleInstanceFactory<>(beanDefinition43));
                        UserIdRepositoryDefinition definition44 = new UserIdRepositoryDefinition();
                        Qualifier qualifier44 = ScopeRegistry.Companion.getRootScopeQualifier();
                        List emptyList44 = CollectionsKt.emptyList();
                        BeanDefinition beanDefinition44 = new BeanDefinition<>(qualifier44, Reflection.getOrCreateKotlinClass(UserIdRepository.class), null, definition44, kind, emptyList44);
                        module.indexPrimaryType(new SingleInstanceFactory<>(beanDefinition44));
                        DaoFactory daoFactory = new DaoFactory(1);
                        Qualifier qualifier45 = ScopeRegistry.Companion.getRootScopeQualifier();
                        List emptyList45 = CollectionsKt.emptyList();
                        // GreetingRepository is the primary type, and the instance comes from a
                        // DaoFactory built with 1.
                        BeanDefinition beanDefinition45 = new BeanDefinition<>(qualifier45, Reflection.getOrCreateKotlinClass(GreetingRepository.class), null, daoFactory, kind, emptyList45);
                        module.indexPrimaryType(new SingleInstanceFactory<>(beanDefinition45));
                        TokenProviderDefinition definition46 = new TokenProviderDefinition();
                        Qualifier qualifier46 = ScopeRegistry.Companion.getRootScopeQualifier();
                        List emptyList46 = CollectionsKt.emptyList();
                        BeanDefinition beanDefinition46 = new BeanDefinition<>(qualifier46, Reflection.getOrCreateKotlinClass(TokenProvider.class), null, definition46, kind, emptyList46);
                        module.indexPrimaryType(new SingleInstanceFactory<>(beanDefinition46));
                        ContactsAndAdsDefinition definition48 = new ContactsAndAdsDefinition(1);
                        Qualifier qualifier48 = ScopeRegistry.Companion.getRootScopeQualifier();
                        List emptyList48 = CollectionsKt.emptyList();
                        // MainActivityCallbacks is registered as a root-scope singleton, with
                        // ContactsAndAdsDefinition supplying the instance.
                        BeanDefinition beanDefinition48 = new BeanDefinition<>(qualifier48, Reflection.getOrCreateKotlinClass(MainActivityCallbacks.class), null, definition48, kind, emptyList48);
                        module.indexPrimaryType(new SingleInstanceFactory<>(beanDefinition48));
                        MediaDownloadSchedulerDefinition definition49 = new MediaDownloadSchedulerDefinition();
                        Qualifier qualifier49 = ScopeRegistry.Companion.getRootScopeQualifier();
                        List emptyList49 = CollectionsKt.emptyList();
                        BeanDefinition beanDefinition49 = new BeanDefinition<>(qualifier49, Reflection.getOrCreateKotlinClass(MediaDownloadScheduler.class), null, definition49, kind, emptyList49);
                        module.indexPrimaryType(new SingleInstanceFactory<>(beanDefinition49));
                        TimedActionControllerDefinition definition51 = new TimedActionControllerDefinition();
                        Qualifier qualifier51 = ScopeRegistry.Companion.getRootScopeQualifier();
                        List emptyList51 = CollectionsKt.emptyList();
                        BeanDefinition beanDefinition51 = new BeanDefinition<>(qualifier51, Reflection.getOrCreateKotlinClass(TimedActionController.class), null, definition51, kind, emptyList51);
                        module.indexPrimaryType(new SingleInstanceFactory<>(beanDefinition51));
                        TokenWorkSchedulerDefinition playerCallback = new TokenWorkSchedulerDefinition();
                        Qualifier qualifier54 = ScopeRegistry.Companion.getRootScopeQualifier();
                        List emptyList54 = CollectionsKt.emptyList();
                        // Registered under TokenWorkScheduler; TokenWorkSchedulerDefinition is the
                        // definition supplied for it.
                        BeanDefinition beanDefinition54 = new BeanDefinition<>(qualifier54, Reflection.getOrCreateKotlinClass(TokenWorkScheduler.class), null, playerCallback, kind, emptyList54);
                        module.indexPrimaryType(new SingleInstanceFactory<>(beanDefinition54));
                        ContentBridgeDefinition definition57 = new ContentBridgeDefinition();
                        Qualifier qualifier57 = ScopeRegistry.Companion.getRootScopeQualifier();
                        List emptyList57 = CollectionsKt.emptyList();
                        BeanDefinition beanDefinition57 = new BeanDefinition<>(qualifier57, Reflection.getOrCreateKotlinClass(ContentBridge.class), null, definition57, factoryKind, emptyList57);
                        // ContentBridge and the next two registrations, FileStorage and
                        // SyncManager, are the last factories. Every registration after them is a
                        // singleton.
                        module.indexPrimaryType(new FactoryInstanceFactory<>(beanDefinition57));
                        FileStorageDefinition definition58 = new FileStorageDefinition();
                        Qualifier qualifier58 = ScopeRegistry.Companion.getRootScopeQualifier();
                        List emptyList58 = CollectionsKt.emptyList();
                        BeanDefinition beanDefinition58 = new BeanDefinition<>(qualifier58, Reflection.getOrCreateKotlinClass(FileStorage.class), null, definition58, factoryKind, emptyList58);
                        module.indexPrimaryType(new FactoryInstanceFactory<>(beanDefinition58));
                        ModuleFactory4 definition59 = new ModuleFactory4(0);
                        Qualifier qualifier59 = ScopeRegistry.Companion.getRootScopeQualifier();
                        List emptyList59 = CollectionsKt.emptyList();
                        BeanDefinition beanDefinition59 = new BeanDefinition<>(qualifier59, Reflection.getOrCreateKotlinClass(SyncManager.class), null, definition59, factoryKind, emptyList59);
                        module.indexPrimaryType(new FactoryInstanceFactory<>(beanDefinition59));
                        CallEventLoggerDefinition definition60 = new CallEventLoggerDefinition();
                        Qualifier qualifier60 = ScopeRegistry.Companion.getRootScopeQualifier();
                        List emptyList60 = CollectionsKt.emptyList();
                        BeanDefinition beanDefinition60 = new BeanDefinition<>(qualifier60, Reflection.getOrCreateKotlinClass(CallEventLogger.class), null, definition60, kind, emptyList60);
                        module.indexPrimaryType(new SingleInstanceFactory<>(beanDefinition60));
                        RepositoryModuleFactory repositoryModuleFactory = new RepositoryModuleFactory(0);
                        Qualifier qualifier61 = ScopeRegistry.Companion.getRootScopeQualifier();
                        List emptyList61 = CollectionsKt.emptyList();
                        // Lookups of CallSettings resolve through this registration, with
                        // RepositoryModuleFactory supplying the instance.
                        BeanDefinition beanDefinition61 = new BeanDefinition<>(qualifier61, Reflection.getOrCreateKotlinClass(CallSettings.class), null, repositoryModuleFactory, kind, emptyList61);
                        module.indexPrimaryType(new SingleInstanceFactory<>(beanDefinition61));
                        NumberRepositoryDefinition definition63 = new NumberRepositoryDefinition();
                        Qualifier qualifier63 = ScopeRegistry.Companion.getRootScopeQualifier();
                        List emptyList63 = CollectionsKt.emptyList();
                        // Registered under ReferralStore, with NumberRepositoryDefinition
                        // supplying the instance.
                        BeanDefinition beanDefinition63 = new BeanDefinition<>(qualifier63, Reflection.getOrCreateKotlinClass(ReferralStore.class), null, definition63, kind, emptyList63);
                        module.indexPrimaryType(new SingleInstanceFactory<>(beanDefinition63));
                        CountrySourceFactoryDefinition definition65 = new CountrySourceFactoryDefinition();
                        Qualifier qualifier65 = ScopeRegistry.Companion.getRootScopeQualifier();
                        List emptyList65 = CollectionsKt.emptyList();
                        BeanDefinition beanDefinition65 = new BeanDefinition<>(qualifier65, Reflection.getOrCreateKotlinClass(CountrySourceFactory.class), null, definition65, kind, emptyList65);
                        module.indexPrimaryType(new SingleInstanceFactory<>(beanDefinition65));
                        StorageDefinition definition66 = new StorageDefinition();
                        Qualifier qualifier66 = ScopeRegistry.Companion.getRootScopeQualifier();
                        List emptyList66 = CollectionsKt.emptyList();
                        BeanDefinition beanDefinition66 = new BeanDefinition<>(qualifier66, Reflection.getOrCreateKotlinClass(Storage.class), null, definition66, kind, emptyList66);
                        module.indexPrimaryType(new SingleInstanceFactory<>(beanDefinition66));
                        ComponentFactory22 definition67 = new ComponentFactory22(1);
                        Qualifier qualifier67 = ScopeRegistry.Companion.getRootScopeQualifier();
                        List emptyList67 = CollectionsKt.emptyList();
                        BeanDefinition beanDefinition67 = new BeanDefinition<>(qualifier67, Reflection.getOrCreateKotlinClass(SuspendingAction.class), null, definition67, kind, emptyList67);
                        module.indexPrimaryType(new SingleInstanceFactory<>(beanDefinition67));
                        AnalyticsDefinition definition68 = new AnalyticsDefinition();
                        Qualifier qualifier68 = ScopeRegistry.Companion.getRootScopeQualifier();
                        List emptyList68 = CollectionsKt.emptyList();
                        BeanDefinition beanDefinition68 = new BeanDefinition<>(qualifier68, Reflection.getOrCreateKotlinClass(Analytics.class), null, definition68, kind, emptyList68);
                        // Analytics is the last definition. A new one is added with the same
                        // steps: build a BeanDefinition, wrap it in an instance factory, call
                        // indexPrimaryType, and call binds if it needs extra types.
                        module.indexPrimaryType(new SingleInstanceFactory<>(beanDefinition68));
                        // The module is changed in place. Unit is returned only because the
                        // function type needs a result.
                        return Unit.INSTANCE;
                    }
            }
        } catch (Throwable th) {
            // rethrow always throws, so this throw never receives a value. It only lets the catch
            // block end without a return.
            throw rethrow(th);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased, so the cast has no effect at run time and the original throwable, checked
        // or not, leaves as the same object.
        throw (T) thrown;
    }
}

/*
 * Registers twelve background workers in a Koin module, each as a factory definition in the root
 * scope. For every worker it builds a BeanDefinition keyed by the worker class and wraps it in a
 * FactoryInstanceFactory. It then indexes that provider under the worker's own class, adds
 * ListenableWorker as a secondary type, and writes the same provider into the module's mapping map
 * under a ListenableWorker key. The twelve blocks repeat these steps and differ only in the worker
 * class and the factory object passed in. The method returns Unit, matching the Kotlin function
 * type it implements.
 */
package unnamed;

import com.belrelix.second.phone.secondphone.data.worker.AppIntegrityWorker;
import com.belrelix.second.phone.secondphone.data.worker.CallRecordingReadyNotificationWorker;
import com.belrelix.second.phone.secondphone.data.worker.DailyBonusNotificationWorker;
import com.belrelix.second.phone.secondphone.data.worker.DownloadMediaFromMessageWorker;
import com.belrelix.second.phone.secondphone.data.worker.MissedCallNotificationWorker;
import com.belrelix.second.phone.secondphone.data.worker.NewMessageNotificationWorker;
import com.belrelix.second.phone.secondphone.data.worker.ReadCallsDataWorker;
import com.belrelix.second.phone.secondphone.data.worker.ReadMessagesDataWorker;
import com.belrelix.second.phone.secondphone.data.worker.RecaptchaWorker;
import com.belrelix.second.phone.secondphone.data.worker.SyncUserDataWorker;
import com.belrelix.second.phone.secondphone.data.worker.UpdateTokensWorker;
import com.belrelix.second.phone.secondphone.data.worker.UserIdWorker;

import androidx.work.ListenableWorker;

import java.util.Collection;
import java.util.Map;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.ReflectionFactory;
import kotlin.reflect.KClass;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.qualifier.TypeQualifier;
import org.koin.core.registry.ScopeRegistry;
import org.koin.ext.KClassExtKt;

/**
 * Implements the single-argument Kotlin function type; the argument must be a Module, or the cast
 * in invoke throws ClassCastException.
 */
public final class WorkersInitializer implements Function1 {
    
    /**
     * Runs the twelve registrations in a fixed order on the given module and returns
     * Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object o1) {
        int i = 0;
        Module $this$MODULE = (Module) o1;

        // The module's own mappings map is written directly with put below, in addition to what
        // indexPrimaryType stores.
        Map workers = $this$MODULE.getMappings();

        //----------- SyncUserDataWorker
        SyncUserDataFactory syncUserDataFactory = new SyncUserDataFactory();
        // A fresh ReflectionFactory per block turns Java classes into the KClass objects Koin
        // works with.
        ReflectionFactory qualifierHolder = new ReflectionFactory();
        // Every definition here uses the root scope qualifier, so the workers belong to the root
        // scope, and that qualifier also forms the last part of the secondary key.
        Qualifier scRegistryEmptyName = ScopeRegistry.Companion.getRootScopeQualifier();
        // The worker's class becomes the definition's qualifier as well as its primary type.
        TypeQualifier classKey = new TypeQualifier(qualifierHolder.getOrCreateKotlinClass(SyncUserDataWorker.class));
        // Kind.Factory makes Koin call syncUserDataFactory for a new worker on every resolution;
        // the secondary type list starts as the empty list.
        BeanDefinition definition =
            new BeanDefinition<>(scRegistryEmptyName,
                qualifierHolder.getOrCreateKotlinClass(SyncUserDataWorker.class),
                classKey,
                syncUserDataFactory,
                Kind.Factory,
                EmptyList.INSTANCE);
        // The provider holds the definition, and later changes to its secondary types go through
        // getBeanDefinition on this same provider.
        FactoryInstanceFactory provider =
            new FactoryInstanceFactory<>(definition);
        // Stores the provider under its primary type key, so the worker can be resolved by its own
        // class.
        $this$MODULE.indexPrimaryType(provider);
        KClass kClass = qualifierHolder.getOrCreateKotlinClass(ListenableWorker.class);
        // CollectionsKt.plus returns a new list with ListenableWorker appended, and that list
        // replaces the empty one on the definition.
        provider.getBeanDefinition().setSecondaryTypes(
            CollectionsKt.plus((Collection) provider.getBeanDefinition().getSecondaryTypes(),
                kClass));

        // Key parts are read back from the definition rather than from the locals; here the
        // qualifier is classKey.
        Qualifier str0 = provider.getBeanDefinition().getQualifier();
        Qualifier scope = provider.getBeanDefinition().getScopeQualifier();
        StringBuilder sb = new StringBuilder();
        // The key has three parts joined by colons: the full name of ListenableWorker, the
        // qualifier's value, and the scope qualifier's string form.
        sb.append(KClassExtKt.getFullName(kClass)).append(':');
        String name = str0 != null ? str0.getValue() : null;
        // A missing qualifier value gives an empty middle part, so the key would read as the
        // ListenableWorker name, two colons, then the scope.
        if (name == null) {
            name = "";
        }

        // Registers the same provider under ListenableWorker; because the middle part comes from
        // each worker's own class qualifier, the twelve keys differ, while an equal key already in
        // the map would be replaced by put.
        workers.put(sb.append(name).append(':').append(scope).toString(), provider);

        //----------- ReadMessagesDataWorker
        ReadMessagesFactory readMessagesFactory = new ReadMessagesFactory();
        // Repeats the first block for ReadMessagesDataWorker with readMessagesFactory; any change
        // to the key format or definition shape has to be made in all twelve blocks alike.
        ReflectionFactory qualifierHolder2 = new ReflectionFactory();
        Qualifier scRegistryEmptyName2 = ScopeRegistry.Companion.getRootScopeQualifier();
        TypeQualifier classKey2 = new TypeQualifier(qualifierHolder2.getOrCreateKotlinClass(ReadMessagesDataWorker.class));
        BeanDefinition definition2 =
            new BeanDefinition<>(scRegistryEmptyName2,
                qualifierHolder2.getOrCreateKotlinClass(ReadMessagesDataWorker.class),
                classKey2,
                readMessagesFactory,
                Kind.Factory,
                EmptyList.INSTANCE);
        FactoryInstanceFactory provider2 = new FactoryInstanceFactory<>(definition2);
        $this$MODULE.indexPrimaryType(provider2);
        KClass kClass2 = qualifierHolder2.getOrCreateKotlinClass(ListenableWorker.class);
        // ListenableWorker is appended after indexPrimaryType has run, so the primary-type entry
        // is stored before the secondary type is set.
        provider2.getBeanDefinition().setSecondaryTypes(
            CollectionsKt.plus((Collection) provider2.getBeanDefinition().getSecondaryTypes(),
                kClass2));

        Qualifier str = provider2.getBeanDefinition().getQualifier();
        Qualifier scope2 = provider2.getBeanDefinition().getScopeQualifier();
        StringBuilder sb2 = new StringBuilder();
        sb2.append(KClassExtKt.getFullName(kClass2)).append(':');
        String name2 = str != null ? str.getValue() : null;
        if (name2 == null) {
            name2 = "";
        }

        // Same three-part key as the first block; only its middle part differs.
        workers.put(sb2.append(name2).append(':').append(scope2).toString(), provider2);

        //----------- ReadCallsDataWorker
        ReadCallsFactory readCallsFactory = new ReadCallsFactory();
        // Third registration, for ReadCallsDataWorker with readCallsFactory, following the same
        // steps in the same order.
        ReflectionFactory qualifierHolder3 = new ReflectionFactory();
        Qualifier scRegistryEmptyName3 = ScopeRegistry.Companion.getRootScopeQualifier();
        TypeQualifier classKey3 = new TypeQualifier(qualifierHolder3.getOrCreateKotlinClass(ReadCallsDataWorker.class));
        BeanDefinition definition3 =
            new BeanDefinition<>(scRegistryEmptyName3,
                qualifierHolder3.getOrCreateKotlinClass(ReadCallsDataWorker.class),
                classKey3,
                readCallsFactory,
                Kind.Factory,
                EmptyList.INSTANCE);
        // Each block builds its own definition and provider; no definition or provider object is
        // shared between workers.
        FactoryInstanceFactory provider3 = new FactoryInstanceFactory<>(definition3);
        $this$MODULE.indexPrimaryType(provider3);
        KClass kClass3 = qualifierHolder3.getOrCreateKotlinClass(ListenableWorker.class);
        provider3.getBeanDefinition().setSecondaryTypes(
            CollectionsKt.plus((Collection) provider3.getBeanDefinition().getSecondaryTypes(),
                kClass3));

        Qualifier str2 = provider3.getBeanDefinition().getQualifier();
        Qualifier scope3 = provider3.getBeanDefinition().getScopeQualifier();
        StringBuilder sb3 = new StringBuilder();
        sb3.append(KClassExtKt.getFullName(kClass3)).append(':');
        String name3 = str2 != null ? str2.getValue() : null;
        if (name3 == null) {
            name3 = "";
        }

        // Writes the ReadCallsDataWorker provider under its ListenableWorker key.
        workers.put(sb3.append(name3).append(':').append(scope3).toString(), provider3);

        //----------- UpdateTokensWorker
        UpdateTokensFactory updateTokensFactory = new UpdateTokensFactory();
        // UpdateTokensWorker's factory is built with no arguments, like those of the first three
        // workers.
        ReflectionFactory qualifierHolder4 = new ReflectionFactory();
        Qualifier scRegistryEmptyName4 = ScopeRegistry.Companion.getRootScopeQualifier();
        TypeQualifier classKey4 = new TypeQualifier(qualifierHolder4.getOrCreateKotlinClass(UpdateTokensWorker.class));
        BeanDefinition definition4 =
            new BeanDefinition<>(scRegistryEmptyName4,
                qualifierHolder4.getOrCreateKotlinClass(UpdateTokensWorker.class),
                classKey4,
                updateTokensFactory,
                Kind.Factory,
                EmptyList.INSTANCE);
        FactoryInstanceFactory provider4 = new FactoryInstanceFactory<>(definition4);
        $this$MODULE.indexPrimaryType(provider4);
        // getOrCreateKotlinClass is called for ListenableWorker again in every block, and each
        // block's KClass serves as both the secondary type and the first key part.
        KClass kClass4 = qualifierHolder4.getOrCreateKotlinClass(ListenableWorker.class);
        provider4.getBeanDefinition().setSecondaryTypes(
            CollectionsKt.plus((Collection) provider4.getBeanDefinition().getSecondaryTypes(),
                kClass4));

        Qualifier str3 = provider4.getBeanDefinition().getQualifier();
        Qualifier scope4 = provider4.getBeanDefinition().getScopeQualifier();
        StringBuilder sb4 = new StringBuilder();
        sb4.append(KClassExtKt.getFullName(kClass4)).append(':');
        String name4 = str3 != null ? str3.getValue() : null;
        if (name4 == null) {
            name4 = "";
        }

        // Writes the UpdateTokensWorker provider under its ListenableWorker key.
        workers.put(sb4.append(name4).append(':').append(scope4).toString(), provider4);

        //----------- MissedCallNotificationWorker
        MissedCallFactory missedCallFactory = new MissedCallFactory(1);
        // MissedCallNotificationWorker's factory is built with the argument 1; the registration
        // steps after it do not change.
        ReflectionFactory qualifierHolder5 = new ReflectionFactory();
        Qualifier scRegistryEmptyName5 = ScopeRegistry.Companion.getRootScopeQualifier();
        TypeQualifier classKey5 = new TypeQualifier(qualifierHolder5.getOrCreateKotlinClass(MissedCallNotificationWorker.class));
        BeanDefinition definition5 =
            new BeanDefinition<>(scRegistryEmptyName5,
                qualifierHolder5.getOrCreateKotlinClass(MissedCallNotificationWorker.class),
                classKey5,
                missedCallFactory,
                Kind.Factory,
                EmptyList.INSTANCE);
        // The definition is wrapped and indexed under MissedCallNotificationWorker before the
        // secondary type is added.
        FactoryInstanceFactory provider5 = new FactoryInstanceFactory<>(definition5);
        $this$MODULE.indexPrimaryType(provider5);
        KClass kClass5 = qualifierHolder5.getOrCreateKotlinClass(ListenableWorker.class);
        provider5.getBeanDefinition().setSecondaryTypes(
            CollectionsKt.plus((Collection) provider5.getBeanDefinition().getSecondaryTypes(),
                kClass5));

        Qualifier str4 = provider5.getBeanDefinition().getQualifier();
        Qualifier scope5 = provider5.getBeanDefinition().getScopeQualifier();
        StringBuilder sb5 = new StringBuilder();
        sb5.append(KClassExtKt.getFullName(kClass5)).append(':');
        String name5 = str4 != null ? str4.getValue() : null;
        if (name5 == null) {
            name5 = "";
        }

        // Writes the MissedCallNotificationWorker provider under its ListenableWorker key.
        workers.put(sb5.append(name5).append(':').append(scope5).toString(), provider5);

        //----------- NewMessageNotificationWorker
        NewMessageFactory newMessageFactory = new NewMessageFactory(1);
        // NewMessageNotificationWorker's factory is also built with the argument 1, which this
        // code only passes through.
        ReflectionFactory qualifierHolder6 = new ReflectionFactory();
        Qualifier scRegistryEmptyName6 = ScopeRegistry.Companion.getRootScopeQualifier();
        TypeQualifier classKey6 = new TypeQualifier(qualifierHolder6.getOrCreateKotlinClass(NewMessageNotificationWorker.class));
        BeanDefinition definition6 =
            new BeanDefinition<>(scRegistryEmptyName6,
                qualifierHolder6.getOrCreateKotlinClass(NewMessageNotificationWorker.class),
                classKey6,
                newMessageFactory,
                Kind.Factory,
                EmptyList.INSTANCE);
        FactoryInstanceFactory provider6 = new FactoryInstanceFactory<>(definition6);
        // Indexed under NewMessageNotificationWorker before ListenableWorker is appended.
        $this$MODULE.indexPrimaryType(provider6);
        KClass kClass6 = qualifierHolder6.getOrCreateKotlinClass(ListenableWorker.class);
        provider6.getBeanDefinition().setSecondaryTypes(
            CollectionsKt.plus((Collection) provider6.getBeanDefinition().getSecondaryTypes(),
                kClass6));

        Qualifier str5 = provider6.getBeanDefinition().getQualifier();
        Qualifier scope6 = provider6.getBeanDefinition().getScopeQualifier();
        StringBuilder sb6 = new StringBuilder();
        sb6.append(KClassExtKt.getFullName(kClass6)).append(':');
        String name6 = str5 != null ? str5.getValue() : null;
        if (name6 == null) {
            name6 = "";
        }

        // Writes the NewMessageNotificationWorker provider under its ListenableWorker key.
        workers.put(sb6.append(name6).append(':').append(scope6).toString(), provider6);

        //----------- DownloadMediaFromMessageWorker
        DownloadMediaFactory downloadMediaFactory = new DownloadMediaFactory(2);
        // DownloadMediaFromMessageWorker's factory is built with the argument 2 and registered
        // with the same factory kind and root scope.
        ReflectionFactory qualifierHolder7 = new ReflectionFactory();
        Qualifier scRegistryEmptyName7 = ScopeRegistry.Companion.getRootScopeQualifier();
        TypeQualifier classKey7 = new TypeQualifier(qualifierHolder7.getOrCreateKotlinClass(DownloadMediaFromMessageWorker.class));
        BeanDefinition definition7 =
            new BeanDefinition<>(scRegistryEmptyName7,
                qualifierHolder7.getOrCreateKotlinClass(DownloadMediaFromMessageWorker.class),
                classKey7,
                downloadMediaFactory,
                Kind.Factory,
                EmptyList.INSTANCE);
        FactoryInstanceFactory provider7 = new FactoryInstanceFactory<>(definition7);
        // The primary-type entry is stored under DownloadMediaFromMessageWorker.
        $this$MODULE.indexPrimaryType(provider7);
        KClass kClass7 = qualifierHolder7.getOrCreateKotlinClass(ListenableWorker.class);
        provider7.getBeanDefinition().setSecondaryTypes(
            CollectionsKt.plus((Collection) provider7.getBeanDefinition().getSecondaryTypes(),
                kClass7));

        Qualifier str6 = provider7.getBeanDefinition().getQualifier();
        Qualifier scope7 = provider7.getBeanDefinition().getScopeQualifier();
        StringBuilder sb7 = new StringBuilder();
        sb7.append(KClassExtKt.getFullName(kClass7)).append(':');
        String name7 = str6 != null ? str6.getValue() : null;
        if (name7 == null) {
            name7 = "";
        }

        // Writes the DownloadMediaFromMessageWorker provider under its ListenableWorker key.
        workers.put(sb7.append(name7).append(':').append(scope7).toString(), provider7);

        //----------- DailyBonusNotificationWorker
        DailyBonusFactory dailyBonusFactory = new DailyBonusFactory();
        // DailyBonusNotificationWorker is registered with an argument-free factory in the root
        // scope.
        ReflectionFactory qualifierHolder8 = new ReflectionFactory();
        Qualifier scRegistryEmptyName8 = ScopeRegistry.Companion.getRootScopeQualifier();
        TypeQualifier classKey8 = new TypeQualifier(qualifierHolder8.getOrCreateKotlinClass(DailyBonusNotificationWorker.class));
        BeanDefinition definition8 =
            new BeanDefinition<>(scRegistryEmptyName8,
                qualifierHolder8.getOrCreateKotlinClass(DailyBonusNotificationWorker.class),
                classKey8,
                dailyBonusFactory,
                Kind.Factory,
                EmptyList.INSTANCE);
        FactoryInstanceFactory provider8 = new FactoryInstanceFactory<>(definition8);
        $this$MODULE.indexPrimaryType(provider8);
        KClass kClass8 = qualifierHolder8.getOrCreateKotlinClass(ListenableWorker.class);
        // The secondary type list grows from empty to one element, ListenableWorker.
        provider8.getBeanDefinition().setSecondaryTypes(
            CollectionsKt.plus((Collection) provider8.getBeanDefinition().getSecondaryTypes(),
                kClass8));

        Qualifier str7 = provider8.getBeanDefinition().getQualifier();
        Qualifier scope8 = provider8.getBeanDefinition().getScopeQualifier();
        StringBuilder sb8 = new StringBuilder();
        sb8.append(KClassExtKt.getFullName(kClass8)).append(':');
        String name8 = str7 != null ? str7.getValue() : null;
        if (name8 == null) {
            name8 = "";
        }

        // Writes the DailyBonusNotificationWorker provider under its ListenableWorker key.
        workers.put(sb8.append(name8).append(':').append(scope8).toString(), provider8);

        //----------- AppIntegrityWorker
        AppIntegrityFactory appIntegrityFactory = new AppIntegrityFactory();
        // AppIntegrityWorker follows the same sequence: definition, provider, primary index,
        // secondary type, then the ListenableWorker key.
        ReflectionFactory qualifierHolder9 = new ReflectionFactory();
        Qualifier scRegistryEmptyName9 = ScopeRegistry.Companion.getRootScopeQualifier();
        TypeQualifier classKey9 = new TypeQualifier(qualifierHolder9.getOrCreateKotlinClass(AppIntegrityWorker.class));
        BeanDefinition definition9 =
            new BeanDefinition<>(scRegistryEmptyName9,
                qualifierHolder9.getOrCreateKotlinClass(AppIntegrityWorker.class),
                classKey9,
                appIntegrityFactory,
                Kind.Factory,
                EmptyList.INSTANCE);
        FactoryInstanceFactory provider9 = new FactoryInstanceFactory<>(definition9);
        $this$MODULE.indexPrimaryType(provider9);
        KClass kClass9 = qualifierHolder9.getOrCreateKotlinClass(ListenableWorker.class);
        // As in the other blocks, the definition is changed through the provider rather than
        // through the definition9 local, and both refer to the same definition.
        provider9.getBeanDefinition().setSecondaryTypes(
            CollectionsKt.plus((Collection) provider9.getBeanDefinition().getSecondaryTypes(),
                kClass9));

        Qualifier str8 = provider9.getBeanDefinition().getQualifier();
        Qualifier scope9 = provider9.getBeanDefinition().getScopeQualifier();
        StringBuilder sb9 = new StringBuilder();
        sb9.append(KClassExtKt.getFullName(kClass9)).append(':');
        String name9 = str8 != null ? str8.getValue() : null;
        if (name9 == null) {
            name9 = "";
        }

        // Writes the AppIntegrityWorker provider under its ListenableWorker key.
        workers.put(sb9.append(name9).append(':').append(scope9).toString(), provider9);

        //----------- RecaptchaWorker
        RecaptchaFactory recaptchaFactory = new RecaptchaFactory();
        // RecaptchaWorker is registered with recaptchaFactory as a factory definition in the root
        // scope.
        ReflectionFactory qualifierHolder10 = new ReflectionFactory();
        Qualifier scRegistryEmptyName10 = ScopeRegistry.Companion.getRootScopeQualifier();
        TypeQualifier classKey10 = new TypeQualifier(qualifierHolder10.getOrCreateKotlinClass(RecaptchaWorker.class));
        BeanDefinition definition10 =
            new BeanDefinition<>(scRegistryEmptyName10,
                qualifierHolder10.getOrCreateKotlinClass(RecaptchaWorker.class),
                classKey10,
                recaptchaFactory,
                Kind.Factory,
                EmptyList.INSTANCE);
        FactoryInstanceFactory provider10 = new FactoryInstanceFactory<>(definition10);
        $this$MODULE.indexPrimaryType(provider10);
        KClass kClass10 = qualifierHolder10.getOrCreateKotlinClass(ListenableWorker.class);
        // Adds ListenableWorker after indexing, so only the direct put below files the provider
        // under that type.
        provider10.getBeanDefinition().setSecondaryTypes(
            CollectionsKt.plus((Collection) provider10.getBeanDefinition().getSecondaryTypes(),
                kClass10));

        Qualifier str9 = provider10.getBeanDefinition().getQualifier();
        Qualifier scope10 = provider10.getBeanDefinition().getScopeQualifier();
        StringBuilder sb10 = new StringBuilder();
        sb10.append(KClassExtKt.getFullName(kClass10)).append(':');
        String name10 = str9 != null ? str9.getValue() : null;
        if (name10 == null) {
            name10 = "";
        }

        // Writes the RecaptchaWorker provider under its ListenableWorker key.
        workers.put(sb10.append(name10).append(':').append(scope10).toString(), provider10);

        //----------- UserIdWorker
        UserIdFactory userIdFactory = new UserIdFactory();
        // UserIdWorker gets a new instance from userIdFactory on each resolution, since its
        // definition is of kind Factory.
        ReflectionFactory qualifierHolder11 = new ReflectionFactory();
        Qualifier scRegistryEmptyName11 = ScopeRegistry.Companion.getRootScopeQualifier();
        TypeQualifier classKey11 = new TypeQualifier(qualifierHolder11.getOrCreateKotlinClass(UserIdWorker.class));
        BeanDefinition definition11 =
            new BeanDefinition<>(scRegistryEmptyName11,
                qualifierHolder11.getOrCreateKotlinClass(UserIdWorker.class),
                classKey11,
                userIdFactory,
                Kind.Factory,
                EmptyList.INSTANCE);
        FactoryInstanceFactory provider11 = new FactoryInstanceFactory<>(definition11);
        $this$MODULE.indexPrimaryType(provider11);
        KClass kClass11 = qualifierHolder11.getOrCreateKotlinClass(ListenableWorker.class);
        // Appends ListenableWorker to UserIdWorker's secondary types.
        provider11.getBeanDefinition().setSecondaryTypes(
            CollectionsKt.plus((Collection) provider11.getBeanDefinition().getSecondaryTypes(),
                kClass11));

        Qualifier str10 = provider11.getBeanDefinition().getQualifier();
        Qualifier scope11 = provider11.getBeanDefinition().getScopeQualifier();
        StringBuilder sb11 = new StringBuilder();
        sb11.append(KClassExtKt.getFullName(kClass11)).append(':');
        String name11 = str10 != null ? str10.getValue() : null;
        if (name11 == null) {
            name11 = "";
        }

        // Writes the UserIdWorker provider under its ListenableWorker key.
        workers.put(sb11.append(name11).append(':').append(scope11).toString(), provider11);

        //----------- CallRecordingReadyNotificationWorker
        CallRecordingFactory callRecordingFactory = new CallRecordingFactory();
        // The last registration, for CallRecordingReadyNotificationWorker, uses
        // callRecordingFactory and the same steps.
        ReflectionFactory qualifierHolder12 = new ReflectionFactory();
        Qualifier scRegistryEmptyName12 = ScopeRegistry.Companion.getRootScopeQualifier();
        TypeQualifier classKey12 =
            new TypeQualifier(qualifierHolder12.getOrCreateKotlinClass(CallRecordingReadyNotificationWorker.class));
        BeanDefinition definition12 =
            new BeanDefinition<>(scRegistryEmptyName12,
                qualifierHolder12.getOrCreateKotlinClass(CallRecordingReadyNotificationWorker.class),
                classKey12,
                callRecordingFactory,
                Kind.Factory,
                EmptyList.INSTANCE);
        FactoryInstanceFactory provider12 =
            new FactoryInstanceFactory<>(definition12);
        // Indexed under CallRecordingReadyNotificationWorker before its secondary type is set.
        $this$MODULE.indexPrimaryType(provider12);
        KClass kClass12 = qualifierHolder12.getOrCreateKotlinClass(ListenableWorker.class);
        provider12.getBeanDefinition().setSecondaryTypes(
            CollectionsKt.plus((Collection) provider12.getBeanDefinition().getSecondaryTypes(),
                kClass12));

        Qualifier str11 = provider12.getBeanDefinition().getQualifier();
        Qualifier scope12 = provider12.getBeanDefinition().getScopeQualifier();
        StringBuilder sb12 = new StringBuilder();
        sb12.append(KClassExtKt.getFullName(kClass12)).append(':');
        String name12 = str11 != null ? str11.getValue() : null;
        if (name12 == null) {
            name12 = "";
        }

        // The final put completes the twelve ListenableWorker entries, one per worker class.
        workers.put(sb12.append(name12).append(':').append(scope12).toString(), provider12);

        // Unit.INSTANCE is the value a Kotlin function type returns when it has nothing to return.
        return Unit.INSTANCE;
    }
}

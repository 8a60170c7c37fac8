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

import java.util.Collection;
import java.util.Map;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class WorkersInitializer implements Function1 {
    
    /**
     * Registers twelve worker definitions in the module. Each block runs the same steps: build the
     * definition, wrap it in a provider, register it, add androidx.work.c as an extra bound type,
     * then index the provider under a key for that type.
     */
    @Override
    public final Object invoke(Object o1) {
        // i stays 0, so every provider gets the same second argument as the first one, which
        // passes 0 directly.
        int i = 0;
        ModuleBuilder $this$MODULE = (ModuleBuilder) o1;

        // Map.put replaces an earlier entry with an equal key. Two definitions with the same name
        // and scope bound to androidx.work.c would keep only the last.
        Map workers = $this$MODULE.workers;

        //----------- SyncUserDataWorker
        SyncUserDataFactory syncUserDataFactory = new SyncUserDataFactory();
        QualifierHolder qualifierHolder = ClassQualifiers.holder;
        // Each definition is created in the root scope with no secondary types. The bound type is
        // added after registration.
        TextValue scRegistryEmptyName = ScopeRegistry.rootScope;
        ClassKey classKey = new ClassKey(qualifierHolder.classOf(SyncUserDataWorker.class));
        // The class is passed both as the primary type and inside the ClassKey. The block's
        // factory creates the instance.
        WorkerDefinition definition =
            new WorkerDefinition<>(scRegistryEmptyName,
                qualifierHolder.classOf(SyncUserDataWorker.class),
                classKey,
                syncUserDataFactory,
                WorkerInstanceFactory.Factory,
                EmptyList.INSTANCE);
        Provider4 provider =
            new ProviderImpl<>(definition, 0);
        // The provider is registered under its primary class before the extra qualifier is added.
        $this$MODULE.register(provider);
        KClass kClass = qualifierHolder.classOf(androidx.work.c.class);
        // plus returns a new list with kClass appended, and that list replaces the definition's
        // qualifiers.
        provider.definition.qualifiers =
            CollectionsKt.plus((Collection) provider.definition.qualifiers,
                kClass);

        QualifierValue str0 = provider.definition.name;
        QualifierValue scope = provider.definition.scope;
        StringBuilder sb = new StringBuilder();
        TextAppendUtils.appendFormatted(kClass, sb, ':');
        // A missing name becomes an empty string, so the key still has its type, name and scope
        // parts.
        String name = str0 != null ? str0.getValue() : null;
        if (name == null) {
            name = "";
        }

        // The key joins the bound type, ':', the name, ':' and the scope.
        workers.put(IndexKeys.join(sb, name, ':', scope), provider);

        //----------- ReadMessagesDataWorker
        ReadMessagesFactory readMessagesFactory = new ReadMessagesFactory();
        QualifierHolder qualifierHolder2 = ClassQualifiers.holder;
        TextValue scRegistryEmptyName2 = ScopeRegistry.rootScope;
        ClassKey classKey2 = new ClassKey(qualifierHolder2.classOf(ReadMessagesDataWorker.class));
        WorkerDefinition definition2 =
            new WorkerDefinition<>(scRegistryEmptyName2,
                qualifierHolder2.classOf(ReadMessagesDataWorker.class),
                classKey2,
                readMessagesFactory,
                WorkerInstanceFactory.Factory,
                EmptyList.INSTANCE);
        // Same steps as the first block, for ReadMessagesDataWorker.
        Provider4 provider2 = new ProviderImpl<>(definition2, i);
        $this$MODULE.register(provider2);
        KClass kClass2 = qualifierHolder2.classOf(androidx.work.c.class);
        provider2.definition.qualifiers =
            CollectionsKt.plus((Collection) provider2.definition.qualifiers,
                kClass2);

        QualifierValue str = provider2.definition.name;
        QualifierValue scope2 = provider2.definition.scope;
        StringBuilder sb2 = new StringBuilder();
        TextAppendUtils.appendFormatted(kClass2, sb2, ':');
        String name2 = str != null ? str.getValue() : null;
        if (name2 == null) {
            name2 = "";
        }

        workers.put(IndexKeys.join(sb2, name2, ':', scope2), provider2);

        //----------- ReadCallsDataWorker
        ReadCallsFactory readCallsFactory = new ReadCallsFactory();
        QualifierHolder qualifierHolder3 = ClassQualifiers.holder;
        TextValue scRegistryEmptyName3 = ScopeRegistry.rootScope;
        ClassKey classKey3 = new ClassKey(qualifierHolder3.classOf(ReadCallsDataWorker.class));
        WorkerDefinition definition3 =
            new WorkerDefinition<>(scRegistryEmptyName3,
                qualifierHolder3.classOf(ReadCallsDataWorker.class),
                classKey3,
                readCallsFactory,
                WorkerInstanceFactory.Factory,
                EmptyList.INSTANCE);
        // Same steps, for ReadCallsDataWorker.
        Provider4 provider3 = new ProviderImpl<>(definition3, i);
        $this$MODULE.register(provider3);
        KClass kClass3 = qualifierHolder3.classOf(androidx.work.c.class);
        provider3.definition.qualifiers =
            CollectionsKt.plus((Collection) provider3.definition.qualifiers,
                kClass3);

        QualifierValue str2 = provider3.definition.name;
        QualifierValue scope3 = provider3.definition.scope;
        StringBuilder sb3 = new StringBuilder();
        TextAppendUtils.appendFormatted(kClass3, sb3, ':');
        String name3 = str2 != null ? str2.getValue() : null;
        if (name3 == null) {
            name3 = "";
        }

        workers.put(IndexKeys.join(sb3, name3, ':', scope3), provider3);

        //----------- UpdateTokensWorker
        UpdateTokensFactory updateTokensFactory = new UpdateTokensFactory();
        QualifierHolder qualifierHolder4 = ClassQualifiers.holder;
        TextValue scRegistryEmptyName4 = ScopeRegistry.rootScope;
        ClassKey classKey4 = new ClassKey(qualifierHolder4.classOf(UpdateTokensWorker.class));
        WorkerDefinition definition4 =
            new WorkerDefinition<>(scRegistryEmptyName4,
                qualifierHolder4.classOf(UpdateTokensWorker.class),
                classKey4,
                updateTokensFactory,
                WorkerInstanceFactory.Factory,
                EmptyList.INSTANCE);
        // Same steps, for UpdateTokensWorker.
        Provider4 provider4 = new ProviderImpl<>(definition4, i);
        $this$MODULE.register(provider4);
        KClass kClass4 = qualifierHolder4.classOf(androidx.work.c.class);
        provider4.definition.qualifiers =
            CollectionsKt.plus((Collection) provider4.definition.qualifiers,
                kClass4);

        QualifierValue str3 = provider4.definition.name;
        QualifierValue scope4 = provider4.definition.scope;
        StringBuilder sb4 = new StringBuilder();
        TextAppendUtils.appendFormatted(kClass4, sb4, ':');
        String name4 = str3 != null ? str3.getValue() : null;
        if (name4 == null) {
            name4 = "";
        }

        workers.put(IndexKeys.join(sb4, name4, ':', scope4), provider4);

        //----------- MissedCallNotificationWorker
        MissedCallFactory missedCallFactory = new MissedCallFactory(1);
        QualifierHolder qualifierHolder5 = ClassQualifiers.holder;
        TextValue scRegistryEmptyName5 = ScopeRegistry.rootScope;
        ClassKey classKey5 = new ClassKey(qualifierHolder5.classOf(MissedCallNotificationWorker.class));
        WorkerDefinition definition5 =
            new WorkerDefinition<>(scRegistryEmptyName5,
                qualifierHolder5.classOf(MissedCallNotificationWorker.class),
                classKey5,
                missedCallFactory,
                WorkerInstanceFactory.Factory,
                EmptyList.INSTANCE);
        // Same steps, for MissedCallNotificationWorker. Its factory is built with an argument of
        // 1.
        Provider4 provider5 = new ProviderImpl<>(definition5, i);
        $this$MODULE.register(provider5);
        KClass kClass5 = qualifierHolder5.classOf(androidx.work.c.class);
        provider5.definition.qualifiers =
            CollectionsKt.plus((Collection) provider5.definition.qualifiers,
                kClass5);

        QualifierValue str4 = provider5.definition.name;
        QualifierValue scope5 = provider5.definition.scope;
        StringBuilder sb5 = new StringBuilder();
        TextAppendUtils.appendFormatted(kClass5, sb5, ':');
        String name5 = str4 != null ? str4.getValue() : null;
        if (name5 == null) {
            name5 = "";
        }

        workers.put(IndexKeys.join(sb5, name5, ':', scope5), provider5);

        //----------- NewMessageNotificationWorker
        NewMessageFactory newMessageFactory = new NewMessageFactory(1);
        QualifierHolder qualifierHolder6 = ClassQualifiers.holder;
        TextValue scRegistryEmptyName6 = ScopeRegistry.rootScope;
        ClassKey classKey6 = new ClassKey(qualifierHolder6.classOf(NewMessageNotificationWorker.class));
        WorkerDefinition definition6 =
            new WorkerDefinition<>(scRegistryEmptyName6,
                qualifierHolder6.classOf(NewMessageNotificationWorker.class),
                classKey6,
                newMessageFactory,
                WorkerInstanceFactory.Factory,
                EmptyList.INSTANCE);
        // Same steps, for NewMessageNotificationWorker. Its factory is built with an argument of
        // 1.
        Provider4 provider6 = new ProviderImpl<>(definition6, i);
        $this$MODULE.register(provider6);
        KClass kClass6 = qualifierHolder6.classOf(androidx.work.c.class);
        provider6.definition.qualifiers =
            CollectionsKt.plus((Collection) provider6.definition.qualifiers,
                kClass6);

        QualifierValue str5 = provider6.definition.name;
        QualifierValue scope6 = provider6.definition.scope;
        StringBuilder sb6 = new StringBuilder();
        TextAppendUtils.appendFormatted(kClass6, sb6, ':');
        String name6 = str5 != null ? str5.getValue() : null;
        if (name6 == null) {
            name6 = "";
        }

        workers.put(IndexKeys.join(sb6, name6, ':', scope6), provider6);

        //----------- DownloadMediaFromMessageWorker
        DownloadMediaFactory downloadMediaFactory = new DownloadMediaFactory(2);
        QualifierHolder qualifierHolder7 = ClassQualifiers.holder;
        TextValue scRegistryEmptyName7 = ScopeRegistry.rootScope;
        ClassKey classKey7 = new ClassKey(qualifierHolder7.classOf(DownloadMediaFromMessageWorker.class));
        WorkerDefinition definition7 =
            new WorkerDefinition<>(scRegistryEmptyName7,
                qualifierHolder7.classOf(DownloadMediaFromMessageWorker.class),
                classKey7,
                downloadMediaFactory,
                WorkerInstanceFactory.Factory,
                EmptyList.INSTANCE);
        // Same steps, for DownloadMediaFromMessageWorker. Its factory is built with an argument of
        // 2.
        Provider4 provider7 = new ProviderImpl<>(definition7, i);
        $this$MODULE.register(provider7);
        KClass kClass7 = qualifierHolder7.classOf(androidx.work.c.class);
        provider7.definition.qualifiers =
            CollectionsKt.plus((Collection) provider7.definition.qualifiers,
                kClass7);

        QualifierValue str6 = provider7.definition.name;
        QualifierValue scope7 = provider7.definition.scope;
        StringBuilder sb7 = new StringBuilder();
        TextAppendUtils.appendFormatted(kClass7, sb7, ':');
        String name7 = str6 != null ? str6.getValue() : null;
        if (name7 == null) {
            name7 = "";
        }

        workers.put(IndexKeys.join(sb7, name7, ':', scope7), provider7);

        //----------- DailyBonusNotificationWorker
        DailyBonusFactory dailyBonusFactory = new DailyBonusFactory();
        QualifierHolder qualifierHolder8 = ClassQualifiers.holder;
        TextValue scRegistryEmptyName8 = ScopeRegistry.rootScope;
        ClassKey classKey8 = new ClassKey(qualifierHolder8.classOf(DailyBonusNotificationWorker.class));
        WorkerDefinition definition8 =
            new WorkerDefinition<>(scRegistryEmptyName8,
                qualifierHolder8.classOf(DailyBonusNotificationWorker.class),
                classKey8,
                dailyBonusFactory,
                WorkerInstanceFactory.Factory,
                EmptyList.INSTANCE);
        // Same steps, for DailyBonusNotificationWorker.
        Provider4 provider8 = new ProviderImpl<>(definition8, i);
        $this$MODULE.register(provider8);
        KClass kClass8 = qualifierHolder8.classOf(androidx.work.c.class);
        provider8.definition.qualifiers =
            CollectionsKt.plus((Collection) provider8.definition.qualifiers,
                kClass8);

        QualifierValue str7 = provider8.definition.name;
        QualifierValue scope8 = provider8.definition.scope;
        StringBuilder sb8 = new StringBuilder();
        TextAppendUtils.appendFormatted(kClass8, sb8, ':');
        String name8 = str7 != null ? str7.getValue() : null;
        if (name8 == null) {
            name8 = "";
        }

        workers.put(IndexKeys.join(sb8, name8, ':', scope8), provider8);

        //----------- AppIntegrityWorker
        AppIntegrityFactory appIntegrityFactory = new AppIntegrityFactory();
        QualifierHolder qualifierHolder9 = ClassQualifiers.holder;
        TextValue scRegistryEmptyName9 = ScopeRegistry.rootScope;
        ClassKey classKey9 = new ClassKey(qualifierHolder9.classOf(AppIntegrityWorker.class));
        WorkerDefinition definition9 =
            new WorkerDefinition<>(scRegistryEmptyName9,
                qualifierHolder9.classOf(AppIntegrityWorker.class),
                classKey9,
                appIntegrityFactory,
                WorkerInstanceFactory.Factory,
                EmptyList.INSTANCE);
        // Same steps, for AppIntegrityWorker.
        Provider4 provider9 = new ProviderImpl<>(definition9, i);
        $this$MODULE.register(provider9);
        KClass kClass9 = qualifierHolder9.classOf(androidx.work.c.class);
        provider9.definition.qualifiers =
            CollectionsKt.plus((Collection) provider9.definition.qualifiers,
                kClass9);

        QualifierValue str8 = provider9.definition.name;
        QualifierValue scope9 = provider9.definition.scope;
        StringBuilder sb9 = new StringBuilder();
        TextAppendUtils.appendFormatted(kClass9, sb9, ':');
        String name9 = str8 != null ? str8.getValue() : null;
        if (name9 == null) {
            name9 = "";
        }

        workers.put(IndexKeys.join(sb9, name9, ':', scope9), provider9);

        //----------- RecaptchaWorker
        RecaptchaFactory recaptchaFactory = new RecaptchaFactory();
        QualifierHolder qualifierHolder10 = ClassQualifiers.holder;
        TextValue scRegistryEmptyName10 = ScopeRegistry.rootScope;
        ClassKey classKey10 = new ClassKey(qualifierHolder10.classOf(RecaptchaWorker.class));
        WorkerDefinition definition10 =
            new WorkerDefinition<>(scRegistryEmptyName10,
                qualifierHolder10.classOf(RecaptchaWorker.class),
                classKey10,
                recaptchaFactory,
                WorkerInstanceFactory.Factory,
                EmptyList.INSTANCE);
        // Same steps, for RecaptchaWorker.
        Provider4 provider10 = new ProviderImpl<>(definition10, i);
        $this$MODULE.register(provider10);
        KClass kClass10 = qualifierHolder10.classOf(androidx.work.c.class);
        provider10.definition.qualifiers =
            CollectionsKt.plus((Collection) provider10.definition.qualifiers,
                kClass10);

        QualifierValue str9 = provider10.definition.name;
        QualifierValue scope10 = provider10.definition.scope;
        StringBuilder sb10 = new StringBuilder();
        TextAppendUtils.appendFormatted(kClass10, sb10, ':');
        String name10 = str9 != null ? str9.getValue() : null;
        if (name10 == null) {
            name10 = "";
        }

        workers.put(IndexKeys.join(sb10, name10, ':', scope10), provider10);

        //----------- UserIdWorker
        UserIdFactory userIdFactory = new UserIdFactory();
        QualifierHolder qualifierHolder11 = ClassQualifiers.holder;
        TextValue scRegistryEmptyName11 = ScopeRegistry.rootScope;
        ClassKey classKey11 = new ClassKey(qualifierHolder11.classOf(UserIdWorker.class));
        WorkerDefinition definition11 =
            new WorkerDefinition<>(scRegistryEmptyName11,
                qualifierHolder11.classOf(UserIdWorker.class),
                classKey11,
                userIdFactory,
                WorkerInstanceFactory.Factory,
                EmptyList.INSTANCE);
        // Same steps, for UserIdWorker.
        Provider4 provider11 = new ProviderImpl<>(definition11, i);
        $this$MODULE.register(provider11);
        KClass kClass11 = qualifierHolder11.classOf(androidx.work.c.class);
        provider11.definition.qualifiers =
            CollectionsKt.plus((Collection) provider11.definition.qualifiers,
                kClass11);

        QualifierValue str10 = provider11.definition.name;
        QualifierValue scope11 = provider11.definition.scope;
        StringBuilder sb11 = new StringBuilder();
        TextAppendUtils.appendFormatted(kClass11, sb11, ':');
        String name11 = str10 != null ? str10.getValue() : null;
        if (name11 == null) {
            name11 = "";
        }

        workers.put(IndexKeys.join(sb11, name11, ':', scope11), provider11);

        //----------- CallRecordingReadyNotificationWorker
        CallRecordingFactory callRecordingFactory = new CallRecordingFactory();
        QualifierHolder qualifierHolder12 = ClassQualifiers.holder;
        TextValue scRegistryEmptyName12 = ScopeRegistry.rootScope;
        ClassKey classKey12 =
            new ClassKey(qualifierHolder12.classOf(CallRecordingReadyNotificationWorker.class));
        WorkerDefinition definition12 =
            new WorkerDefinition<>(scRegistryEmptyName12,
                qualifierHolder12.classOf(CallRecordingReadyNotificationWorker.class),
                classKey12,
                callRecordingFactory,
                WorkerInstanceFactory.Factory,
                EmptyList.INSTANCE);
        // Same steps, for CallRecordingReadyNotificationWorker.
        Provider4 provider12 =
            new ProviderImpl<>(definition12, i);
        $this$MODULE.register(provider12);
        KClass kClass12 = qualifierHolder12.classOf(androidx.work.c.class);
        provider12.definition.qualifiers =
            CollectionsKt.plus((Collection) provider12.definition.qualifiers,
                kClass12);

        QualifierValue str11 = provider12.definition.name;
        QualifierValue scope12 = provider12.definition.scope;
        StringBuilder sb12 = new StringBuilder();
        TextAppendUtils.appendFormatted(kClass12, sb12, ':');
        String name12 = str11 != null ? str11.getValue() : null;
        if (name12 == null) {
            name12 = "";
        }

        workers.put(IndexKeys.join(sb12, name12, ':', scope12), provider12);

        // Returns Unit as Function1 requires; the result carries no data.
        return Unit.INSTANCE;
    }
}

package unnamed;

import android.content.Context;

import kotlin.jvm.functions.Function2;

public final class ModuleFactory implements Function2 {

    public final int kind;

    public ModuleFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.kind) {
            case 0: {
                Scope singleOf = (Scope) first;
                ParametersHolder2 it = (ParametersHolder2) second;
                singleOf.getClass();
                it.getClass();
                ConfigSource configSource = (ConfigSource) singleOf.get(ClassQualifiers.factory.getKClass(ConfigSource.class), null, null);
                Object repository = singleOf.get(ClassQualifiers.factory.getKClass(Repository.class), null, null);
                Object userRemoteDataSource = singleOf.get(ClassQualifiers.factory.getKClass(UserRemoteDataSource.class), null, null);
                Object appState = singleOf.get(ClassQualifiers.factory.getKClass(AppState.class), null, null);
                return new FirstLaunchInteractorImpl(configSource, (Repository) repository, (UserRemoteDataSource) userRemoteDataSource, (AppState) appState);
            }
            default: {
                Scope singleOf2 = (Scope) first;
                ParametersHolder2 it2 = (ParametersHolder2) second;
                singleOf2.getClass();
                it2.getClass();
                Object context = singleOf2.get(ClassQualifiers.factory.getKClass(Context.class), null, null);
                Object remoteService = singleOf2.get(ClassQualifiers.factory.getKClass(SmsRemoteService.class), null, null);
                Object messageStorage = singleOf2.get(ClassQualifiers.factory.getKClass(MessageStorage.class), null, null);
                Object storage = singleOf2.get(ClassQualifiers.factory.getKClass(ChatRepository.class), null, null);
                Object repository = singleOf2.get(ClassQualifiers.factory.getKClass(Repository.class), null, null);
                Object fileStorage = singleOf2.get(ClassQualifiers.factory.getKClass(AppFileStorage.class), null, null);
                return new GreetingRepositoryImpl((Context) context, (SmsRemoteService) remoteService, (MessageStorage) messageStorage, (ChatRepository) storage, (Repository) repository, (AppFileStorage) fileStorage);
            }
        }
    }
}

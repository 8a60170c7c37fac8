package unnamed;

import kotlin.jvm.functions.Function2;

public final class ProviderFactory3 implements Function2 {
    @Override
    public final Object invoke(Object first, Object second) {
        Scope receiver = (Scope) first;
        ParametersHolder2 it = (ParametersHolder2) second;

        receiver.getClass();
        it.getClass();
        Object companion = AppStateRepository.Companion;
        return new AppStateRepository((DataStore) receiver.get(ClassQualifiers.factory.getKClass(DataStore.class), null, DataStoreQualifiers.appState));
    }
}

package unnamed;

import com.belrelix.second.phone.core.database.SPhoneDatabase;

import kotlin.jvm.functions.Function2;

public final class DependencyFactory4 implements Function2 {
    public final int type;

    public DependencyFactory4(int i) {
        this.type = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.type) {
            case 0:
                Scope scope = (Scope) obj;
                ParametersHolder2 parametersHolder2 = (ParametersHolder2) obj2;
                scope.getClass();
                parametersHolder2.getClass();
                KClassProvider classProvider = ClassQualifiers.factory;
                return new LocalCallRepository(
                        (SPhoneDatabase) scope.get(classProvider.getKClass(SPhoneDatabase.class), null, null),
                        (JsonConverter) scope.get(classProvider.getKClass(JsonConverter.class), null, null));
            default:
                Scope scope2 = (Scope) obj;
                ParametersHolder2 parametersHolder22 = (ParametersHolder2) obj2;
                scope2.getClass();
                parametersHolder22.getClass();
                return new SubscriptionPrefKeys((PreferenceStore) scope2.get(ClassQualifiers.factory.getKClass(PreferenceStore.class), null, null));
        }
    }
}

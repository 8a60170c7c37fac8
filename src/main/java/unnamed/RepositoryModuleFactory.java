package unnamed;

import com.belrelix.second.phone.core.database.SPhoneDatabase;

import kotlin.jvm.functions.Function2;

/**
 * kind 0 returns a SlotHolder that needs no dependencies. Any other kind builds
 * MessagesLocalDataSourceImpl from four dependencies resolved from the scope by class.
 */
public final class RepositoryModuleFactory implements Function2 {
    public final int kind;

    public RepositoryModuleFactory(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Scope single = (Scope) obj;
                ParametersHolder2 it = (ParametersHolder2) obj2;
                return new SlotHolder();
            default:
                Scope single2 = (Scope) obj;
                ParametersHolder2 it2 = (ParametersHolder2) obj2;
                return new MessagesLocalDataSourceImpl((SPhoneDatabase) single2.get(ClassQualifiers.factory.kotlinClass(SPhoneDatabase.class), null, null), (JsonCodec) single2.get(ClassQualifiers.factory.kotlinClass(JsonCodec.class), null, null), (NumberFormatter3) single2.get(ClassQualifiers.factory.kotlinClass(NumberFormatter3.class), null, null), (PhoneConfig) single2.get(ClassQualifiers.factory.kotlinClass(PhoneConfig.class), null, null));
        }
    }
}

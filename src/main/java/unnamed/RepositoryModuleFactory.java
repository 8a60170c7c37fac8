/*
 * Builds a dependency chosen by kind: kind 0 gives a new SlotHolder with no dependencies, and any
 * other kind gives a MessagesLocalDataSourceImpl.
 */
package unnamed;

import com.belrelix.second.phone.core.database.SPhoneDatabase;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import kotlinx.serialization.json.Json;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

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
                ParametersHolder it = (ParametersHolder) obj2;
                return new SlotHolder();
            default:
                Scope single2 = (Scope) obj;
                ParametersHolder it2 = (ParametersHolder) obj2;
                // The database, Json instance, app icon source and phone config are resolved from
                // the scope by type with no qualifier or parameters and passed in that constructor
                // order; each call creates a new instance, and the scope's definition decides how
                // often that happens.
                return new MessagesLocalDataSourceImpl((SPhoneDatabase) single2.get(Reflection.getOrCreateKotlinClass(SPhoneDatabase.class), null, null), (Json) single2.get(Reflection.getOrCreateKotlinClass(Json.class), null, null), (AppIconSource) single2.get(Reflection.getOrCreateKotlinClass(AppIconSource.class), null, null), (PhoneConfig) single2.get(Reflection.getOrCreateKotlinClass(PhoneConfig.class), null, null));
        }
    }
}

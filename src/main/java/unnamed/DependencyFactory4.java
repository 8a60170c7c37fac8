/*
 * Koin definition factory in which the type field selects what to build. Type 0 creates a
 * LocalCallRepository from the scope's SPhoneDatabase and Json instances. Any other value creates
 * SubscriptionPrefKeys from the scope's PreferenceStore. Each call resolves its dependencies from
 * the supplied Scope and only null-checks the ParametersHolder.
 */
package unnamed;

import kotlinx.serialization.json.Json;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Reflection;
import com.belrelix.second.phone.core.database.SPhoneDatabase;

import kotlin.jvm.functions.Function2;

public final class DependencyFactory4 implements Function2 {
    /**
     * Fixed at construction, so one instance always builds the same kind of object.
     */
    public final int type;

    public DependencyFactory4(int i) {
        this.type = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.type) {
            case 0:
                Scope scope = (Scope) obj;
                ParametersHolder parametersHolder2 = (ParametersHolder) obj2;
                // These getClass() calls serve as null checks: a null scope or holder throws
                // NullPointerException before any lookup.
                scope.getClass();
                parametersHolder2.getClass();
                return new LocalCallRepository(
                        (SPhoneDatabase) scope.get(Reflection.getOrCreateKotlinClass(SPhoneDatabase.class), null, null),
                        (Json) scope.get(Reflection.getOrCreateKotlinClass(Json.class), null, null));
            default:
                Scope scope2 = (Scope) obj;
                ParametersHolder parametersHolder22 = (ParametersHolder) obj2;
                scope2.getClass();
                parametersHolder22.getClass();
                return new SubscriptionPrefKeys((PreferenceStore) scope2.get(Reflection.getOrCreateKotlinClass(PreferenceStore.class), null, null));
        }
    }
}

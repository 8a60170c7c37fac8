/*
 * A Koin definition function that builds a data source or a repository from the scope, picked by
 * kind code. Every dependency is looked up by its Kotlin class with no qualifier and no
 * parameters, so each one must already be declared in the scope. The parameters holder is only
 * null-checked.
 */
package unnamed;

import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;
import com.belrelix.second.phone.core.database.SPhoneDatabase;

import kotlin.jvm.functions.Function2;

public final class ModuleFactory2 implements Function2 {
    public final int kind;

    public ModuleFactory2(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope scope = (Scope) obj;
        ParametersHolder parametersHolder2 = (ParametersHolder) obj2;
        switch (this.kind) {
            case 0:
                // The getClass calls act as null checks on both arguments.
                scope.getClass();
                parametersHolder2.getClass();
                // Kind 0 builds CallRecorderLocalDataSourceImpl on the SPhoneDatabase taken from
                // the scope.
                return new CallRecorderLocalDataSourceImpl((SPhoneDatabase) scope.get(Reflection.getOrCreateKotlinClass(SPhoneDatabase.class), null, null));
            default:
                scope.getClass();
                parametersHolder2.getClass();
                                // Any other kind resolves eleven dependencies in the order of the
                                // UserAuthRepositoryImpl constructor arguments; a missing
                                // definition makes scope.get throw before the repository is built.
                                return new UserAuthRepositoryImpl((AuthRepository3) scope.get(Reflection.getOrCreateKotlinClass(AuthRepository3.class), null, null), (TokenStorage) scope.get(Reflection.getOrCreateKotlinClass(TokenStorage.class), null, null), (PreferencesStore) scope.get(Reflection.getOrCreateKotlinClass(PreferencesStore.class), null, null), (SearchDataSource) scope.get(Reflection.getOrCreateKotlinClass(SearchDataSource.class), null, null), (AsyncDataSource) scope.get(Reflection.getOrCreateKotlinClass(AsyncDataSource.class), null, null), (NumberRepository) scope.get(Reflection.getOrCreateKotlinClass(NumberRepository.class), null, null), (BillingDataSource) scope.get(Reflection.getOrCreateKotlinClass(BillingDataSource.class), null, null), (AppAnalyticsTracker) scope.get(Reflection.getOrCreateKotlinClass(AppAnalyticsTracker.class), null, null), (ConfigSource) scope.get(Reflection.getOrCreateKotlinClass(ConfigSource.class), null, null), (AnalyticsTracker2) scope.get(Reflection.getOrCreateKotlinClass(AnalyticsTracker2.class), null, null), (UserIdRepository) scope.get(Reflection.getOrCreateKotlinClass(UserIdRepository.class), null, null));
        }
    }
}

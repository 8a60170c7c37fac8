package unnamed;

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
        ParametersHolder2 parametersHolder2 = (ParametersHolder2) obj2;
        switch (this.kind) {
            case 0:
                scope.getClass();
                parametersHolder2.getClass();
                return new CallRecorderLocalDataSourceImpl((SPhoneDatabase) scope.resolve(ClassQualifiers.holder.qualifierOf(SPhoneDatabase.class), null, null));
            default:
                scope.getClass();
                parametersHolder2.getClass();
                QualifierHolder qualifierHolder = ClassQualifiers.holder;
                return new SettingsRepositoryImpl((AuthRepository3) scope.resolve(qualifierHolder.qualifierOf(AuthRepository3.class), null, null), (TokenStorage) scope.resolve(qualifierHolder.qualifierOf(TokenStorage.class), null, null), (UserRemoteDataSource) scope.resolve(qualifierHolder.qualifierOf(UserRemoteDataSource.class), null, null), (SearchDataSource) scope.resolve(qualifierHolder.qualifierOf(SearchDataSource.class), null, null), (AsyncDataSource) scope.resolve(qualifierHolder.qualifierOf(AsyncDataSource.class), null, null), (NumberRepository) scope.resolve(qualifierHolder.qualifierOf(NumberRepository.class), null, null), (BillingDataSource) scope.resolve(qualifierHolder.qualifierOf(BillingDataSource.class), null, null), (AnalyticsTracker3) scope.resolve(qualifierHolder.qualifierOf(AnalyticsTracker3.class), null, null), (ConfigSource) scope.resolve(qualifierHolder.qualifierOf(ConfigSource.class), null, null), (AnalyticsTracker2) scope.resolve(qualifierHolder.qualifierOf(AnalyticsTracker2.class), null, null), (AuthRepository4) scope.resolve(qualifierHolder.qualifierOf(AuthRepository4.class), null, null));
        }
    }
}

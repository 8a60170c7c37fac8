package unnamed;

import com.belrelix.second.phone.core.database.SPhoneDatabase;

import kotlin.jvm.functions.Function2;

/**
 * A nonzero variant builds an IntegrityDataStore. Zero builds a contacts local data source. The
 * result is typed Object, so callers must cast it.
 */
public final class DaoFactory implements Function2<Scope, ParametersHolder2, Object> {
    public final int variant;

    public DaoFactory(int i) {
        variant = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Scope scope, ParametersHolder2 parametersHolder2) {
        if (variant != 0) {
            return new IntegrityDataStore((DataStore) scope.resolve(ClassQualifiers.INSTANCE.qualifierOf(DataStore.class), null, null));
        }
        return new ContactsLocalDataSourceImpl((SPhoneDatabase) scope.resolve(ClassQualifiers.INSTANCE.qualifierOf(SPhoneDatabase.class), null, null));
    }
}

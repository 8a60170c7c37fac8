package unnamed;

import androidx.datastore.core.DataStore;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Reflection;
import com.belrelix.second.phone.core.database.SPhoneDatabase;

import kotlin.jvm.functions.Function2;

/**
 * A nonzero variant builds an IntegrityDataStore. Zero builds the contacts local data source (ContactsDatabaseSource). The
 * result is typed Object, so callers must cast it.
 */
public final class DaoFactory implements Function2<Scope, ParametersHolder, Object> {
    public final int variant;

    public DaoFactory(int i) {
        variant = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Scope scope, ParametersHolder parametersHolder2) {
        if (variant != 0) {
            return new IntegrityDataStore((DataStore) scope.get(Reflection.getOrCreateKotlinClass(DataStore.class), null, null));
        }
        return new ContactsDatabaseSource((SPhoneDatabase) scope.get(Reflection.getOrCreateKotlinClass(SPhoneDatabase.class), null, null));
    }
}

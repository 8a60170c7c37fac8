/*
 * A Koin definition that builds AppStateRepository around the DataStore that the scope provides.
 * The parameters holder is only checked, never read.
 */
package unnamed;

import androidx.datastore.core.DataStore;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class AppStateRepositoryDefinition implements Function2 {
    @Override
    public final Object invoke(Object first, Object second) {
        Scope receiver = (Scope) first;
        ParametersHolder it = (ParametersHolder) second;

        // Calling getClass throws a NullPointerException at once if either argument is null.
        receiver.getClass();
        it.getClass();
        Object companion = AppStateRepository.Companion;
        // The DataStore is looked up by class alone, with no qualifier and no parameters.
        return new AppStateRepository((DataStore) receiver.get(Reflection.getOrCreateKotlinClass(DataStore.class), null, null));
    }
}

/*
 * Koin definition function that resolves a DataStore from the scope and wraps it in a new
 * PreferencesHolder on each call.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Reflection;

public final class SessionStateReducer implements Function2 {
    @Override
    public final Object invoke(Object first, Object second) {
        Scope scope = (Scope) first;
        ParametersHolder parameters = (ParametersHolder) second;
        // getClass() works as a null check on both arguments, throwing NullPointerException before
        // any lookup.
        scope.getClass();
        parameters.getClass();
        Object key = PreferencesHolder.homeTutorialKey;
        TextValue defaultValue = TextValues.DEFAULT;
        DataStore dataStore = (DataStore) scope.get(Reflection.factory.getOrCreateKotlinClass(DataStore.class), null, null);
        return new PreferencesHolder(dataStore);
    }
}

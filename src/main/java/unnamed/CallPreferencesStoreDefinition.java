/*
 * Koin definition that, for any scope and parameters, returns a new CallPreferencesStore over the
 * DataStore resolved from that scope, with no qualifier and no parameters.
 */
package unnamed;

import androidx.datastore.core.DataStore;
import kotlin.jvm.functions.Function2;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Reflection;

public final class CallPreferencesStoreDefinition implements Function2 {

  public CallPreferencesStoreDefinition() {}

  @Override
  public final Object invoke(Object scopeObject, Object parametersObject) {
    Scope single = (Scope) scopeObject;
    ParametersHolder parameters = (ParametersHolder) parametersObject;
    // Both getClass calls only throw NullPointerException on a null argument.
    single.getClass();
    parameters.getClass();
    return new CallPreferencesStore((DataStore) single.get(Reflection.getOrCreateKotlinClass(DataStore.class), null, null));
  }
}

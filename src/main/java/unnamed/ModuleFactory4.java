/*
 * A two-argument dependency factory whose kind picks what it builds from the Koin scope: 0 makes a
 * TimeFormatChecker from the Android context, and any other value makes a PreferenceRepository
 * around the DataStore resolved from the scope.
 */
package unnamed;

import androidx.datastore.core.DataStore;

import org.koin.android.ext.koin.ModuleExtKt;

import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;
import kotlin.jvm.functions.Function2;

public final class ModuleFactory4 implements Function2 {
    public final int kind;

    public ModuleFactory4(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Scope scope = (Scope) obj;
        ParametersHolder parametersHolder = (ParametersHolder) obj2;
        switch (kind) {
            case 0:
                return new TimeFormatChecker(ModuleExtKt.androidContext(scope));
            // Every kind other than 0 lands here, so 1 and 7 both produce a PreferenceRepository.
            default:
                return new PreferenceRepository((DataStore) scope.get(Reflection.getOrCreateKotlinClass(DataStore.class), null, null));
        }
    }
}

/*
 * Koin definition function that ignores its scope and parameters and returns a new DefaultInstance
 * on each call.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class DefaultInstanceFactory implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope scope = (Scope) obj;
        ParametersHolder parametersHolder2 = (ParametersHolder) obj2;
        // A null scope or parameter holder throws NullPointerException here.
        scope.getClass();
        parametersHolder2.getClass();
        return new DefaultInstance();
    }
}

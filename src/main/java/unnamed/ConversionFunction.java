/*
 * Dependency-injection factory that ignores its parameters and builds a new
 * TelephonyCountryProvider from the scope's Android context on every invocation.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class ConversionFunction implements Function2 {

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Scope scope = (Scope) obj;
        ParametersHolder parametersHolder = (ParametersHolder) obj2;
        scope.getClass();
        parametersHolder.getClass();
        return new TelephonyCountryProvider(KoinExtensions.androidContext(scope));
    }
}

/*
 * Koin definition factory that ignores its parameters and builds a MappedState from what
 * ScopeExtensions.resolve obtains from the given scope.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class StateMapper2 implements Function2 {
    @Override
    public final Object invoke(Object scopeArg, Object parametersArg) {
        Scope scope = (Scope)scopeArg;
        ParametersHolder parameters = (ParametersHolder)parametersArg;
        // These getClass calls only make a null scope or null parameters fail with
        // NullPointerException.
        scope.getClass();
        parameters.getClass();
        return new MappedState(ScopeExtensions.resolve(scope));
    }
}

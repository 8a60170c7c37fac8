package unnamed;

import kotlin.jvm.functions.Function2;

public final class StateMapper2 implements Function2 {
    @Override
    public final Object invoke(Object scopeArg, Object parametersArg) {
        Scope scope = (Scope)scopeArg;
        ParametersHolder2 parameters = (ParametersHolder2)parametersArg;
        // These calls throw NullPointerException at once if either argument is null.
        scope.getClass();
        parameters.getClass();
        return new MappedState(ScopeExtensions.resolve(scope));
    }
}

package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * Apart from null-checking both arguments, ignores them and returns a new DefaultInstance on each
 * call.
 */
public final class DefaultInstanceFactory implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope scope = (Scope) obj;
        ParametersHolder2 parametersHolder2 = (ParametersHolder2) obj2;
        scope.getClass();
        parametersHolder2.getClass();
        return new DefaultInstance();
    }
}

/*
 * Koin definition lambda that casts its two arguments to Scope and ParametersHolder and leaves
 * construction to ModuleDefinitions.create.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class ServiceDefinition implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ModuleDefinitions.create((Scope) obj, (ParametersHolder) obj2);
    }
}

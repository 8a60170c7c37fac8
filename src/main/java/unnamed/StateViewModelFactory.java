/*
 * Dependency definition that builds a state view model from a request handler resolved from the
 * scope and the navigator captured when the definition was created. Every instance it builds
 * shares that same navigator.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import org.koin.core.parameter.ParametersHolder;
import kotlin.jvm.internal.Reflection;

public final class StateViewModelFactory implements Function2 {

    public final NotificationsPermissionNavigator config;

    public StateViewModelFactory(NotificationsPermissionNavigator config) {
        this.config = config;
    }

    @Override
    public final Object invoke(Object scopeArg, Object parametersArg) {
        DependencyScope scoped = (DependencyScope) scopeArg;
        ParametersHolder it = (ParametersHolder) parametersArg;
        return new StateViewModel2((RequestHandler2) scoped.get(Reflection.getOrCreateKotlinClass(RequestHandler2.class), null, null), config);
    }
}

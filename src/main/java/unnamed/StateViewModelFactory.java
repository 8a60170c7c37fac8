package unnamed;

import kotlin.jvm.functions.Function2;

public final class StateViewModelFactory implements Function2 {

    public final NotificationsPermissionNavigator config;

    public StateViewModelFactory(NotificationsPermissionNavigator config) {
        this.config = config;
    }

    @Override
    public final Object invoke(Object scopeArg, Object parametersArg) {
        DependencyScope scoped = (DependencyScope) scopeArg;
        ParametersHolder2 it = (ParametersHolder2) parametersArg;
        // Only RequestHandler2 is resolved per call; every view model created shares the navigator
        // captured at construction.
        return new StateViewModel2((RequestHandler2) scoped.resolve(ClassLookup.factory.classOf(RequestHandler2.class), null, null), config);
    }
}

/*
 * Koin definition that builds a GoogleBillingService from a mapper, an activity provider and UI
 * callbacks, all taken from the given scope.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Reflection;

public final class ServiceFactory2 implements Function2 {
    @Override
    public final Object invoke(Object arg1, Object arg2) {
        ProductCatalog catalog = ProductCatalog.instance;
        Scope scope = (Scope) arg1;
        ParametersHolder parameters = (ParametersHolder) arg2;
        // These getClass calls act as null checks, throwing NullPointerException for a null scope
        // or null parameters.
        scope.getClass();
        parameters.getClass();

        ModelMapper mapper = ModelMapper.fromScope(scope);
        // Looked up with no qualifier and no parameters, so the received ParametersHolder is not
        // passed on.
        Object obj = scope.get(Reflection.getOrCreateKotlinClass(ActivityProvider.class), null, null);
        Object obj2 = scope.get(Reflection.getOrCreateKotlinClass(UiCallbacks.class), null, null);

        return new GoogleBillingService(mapper, (ActivityProvider) obj, (UiCallbacks) obj2);
    }
}

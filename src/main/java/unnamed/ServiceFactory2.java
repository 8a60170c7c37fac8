package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * Builds a GoogleBillingService from scope. parameters must be non-null but is never read.
 */
public final class ServiceFactory2 implements Function2 {
    @Override
    public final Object invoke(Object arg1, Object arg2) {
        ProductCatalog catalog = ProductCatalog.instance;
        Scope scope = (Scope) arg1;
        ParametersHolder2 parameters = (ParametersHolder2) arg2;
        scope.getClass();
        parameters.getClass();

        ModelMapper mapper = ModelMapper.fromScope(scope);
        Object obj = scope.get(ClassQualifiers.instance.of(ActivityProvider.class), null, null);
        Object obj2 = scope.get(ClassQualifiers.instance.of(UiCallbacks.class), null, null);

        return new GoogleBillingService(mapper, (ActivityProvider) obj, (UiCallbacks) obj2);
    }
}

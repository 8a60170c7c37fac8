/*
 * Resolves an instance of the given class from the global Koin root scope, with no qualifier and
 * no parameters. If no Koin application has been started, it calls CoroutineErrors.fail with that
 * message; null is returned only if fail returns.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class KoinGetter implements Function0 {
    public final Class clazz;

    public KoinGetter(Class clazz) {
        this.clazz = clazz;
    }

    @Override
    public final Object invoke() {
        KClass kClass = ClassQualifiers.instance.of(clazz);
        KoinApplication koinApp = KoinContextHolder.koinApp;
        if (koinApp == null) {
            CoroutineErrors.fail("KoinApplication has not been started");
            return null;
        }

        Koin koin = koinApp.koin;
        Scope scope = koin.rootScope;
        scope.getClass();
        return scope.get(kClass, null, null);
    }
}

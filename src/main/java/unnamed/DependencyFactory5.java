/*
 * Koin factory that resolves a RemoteSource and an AccountProvider from the scope it is called
 * with, using no qualifier and no parameters. It builds a new CoroutineFacade from the two on each
 * call. The parameters holder is only null-checked.
 */
package unnamed;

import kotlin.reflect.KClass;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.functions.Function2;

public final class DependencyFactory5 implements Function2 {
    @Override
    public final Object invoke(Object scope, Object params) {
        Scope thisScope = (Scope) scope;
        ParametersHolder parameters = (ParametersHolder) params;
        thisScope.getClass();
        parameters.getClass();
        KClass remoteKClass = Reflection.getOrCreateKotlinClass(RemoteSource.class);
        // Resolution fails with an exception if the scope holds no definition for RemoteSource;
        // the same applies to AccountProvider below.
        RemoteSource remote = (RemoteSource) thisScope.get(remoteKClass, null, null);
        KClass accountKClass = Reflection.getOrCreateKotlinClass(AccountProvider.class);
        AccountProvider accounts = (AccountProvider) thisScope.get(accountKClass, null, null);
        return new CoroutineFacade(remote, accounts);
    }
}

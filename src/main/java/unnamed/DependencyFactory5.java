package unnamed;

import kotlin.jvm.functions.Function2;

public final class DependencyFactory5 implements Function2 {
    @Override
    public final Object invoke(Object scope, Object params) {
        Scope thisScope = (Scope) scope;
        ParametersHolder2 parameters = (ParametersHolder2) params;
        // getClass() serves only to throw if scope or params is null.
        thisScope.getClass();
        parameters.getClass();
        KClass remoteKClass = ClassQualifiers.instance.of(RemoteSource.class);
        RemoteSource remote = (RemoteSource) thisScope.get(remoteKClass, null, null);
        KClass accountKClass = ClassQualifiers.instance.of(AccountProvider.class);
        AccountProvider accounts = (AccountProvider) thisScope.get(accountKClass, null, null);
        return new CoroutineFacade(remote, accounts);
    }
}

/*
 * Injection factory function that builds a CallCredentialsStore from a ModelMapper.from result for
 * the scope and a CryptoManager resolved from the same scope.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class PresenterFactory implements Function2 {
    @Override
    public final Object invoke(Object receiver, Object hooks) {
        Scope scope = (Scope) receiver;

        return new CallCredentialsStore(
                ModelMapper.from(scope),
                (CryptoManager) scope.get(ClassQualifiers.factory.kotlinClass(CryptoManager.class), null, null));
    }
}

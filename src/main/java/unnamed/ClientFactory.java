/*
 * Factory function that, on each call, builds a new UseCaseHolder from an EntryRepository and an
 * Analytics object obtained from the scope argument; the parameters argument is cast but not used
 * further.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class ClientFactory implements Function2 {

    @Override
    public final Object invoke(Object full, Object parametersHolder) {
        final Scope single = (Scope) full;
        final ParametersHolder it = (ParametersHolder) parametersHolder;
        single.getClass();
        it.getClass();
        return new UseCaseHolder(
                (EntryRepository) single.e(ClassQualifiers.a.b(EntryRepository.class), null, null),
                (Analytics) single.e(ClassQualifiers.a.b(Analytics.class), null, null));
    }
}

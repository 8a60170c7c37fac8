/*
 * Ignores its argument and always returns the shared EmptyValue.INSTANCE.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ContextConsumer implements Function1 {
    @Override
    public final Object invoke(Object context) {
        return EmptyValue.INSTANCE;
    }
}

/*
 * A one-argument function that ignores its argument and always returns the boxed long given at
 * construction.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ConstantLongFunction implements Function1 {
    public final long value;

    public ConstantLongFunction(long j) {
        this.value = j;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object it) {
        return Long.valueOf(this.value);
    }
}

/*
 * Two-argument function that casts both arguments to Comparable and returns the result of passing
 * them to e.i.
 */
package unnamed;

import java.util.function.BiFunction;

public final class ComparableBinaryOperator implements BiFunction {
    public ComparableBinaryOperator() {
    }

    @Override
    public final Object apply(Object obj, Object obj2) {
        return com.mbridge.msdk.config.component.common.express.operator.e.i((Comparable) obj, (Comparable) obj2);
    }
}

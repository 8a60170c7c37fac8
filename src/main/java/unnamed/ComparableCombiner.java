/*
 * Two-argument function that casts both arguments to Comparable and returns the external static
 * helper's result.
 */
package unnamed;

import java.util.function.BiFunction;

public final class ComparableCombiner implements BiFunction {
    @Override
    public final Object apply(Object p1, Object p2) {
        return com.mbridge.msdk.config.component.common.express.operator.e.k((Comparable) p1, (Comparable) p2);
    }
}

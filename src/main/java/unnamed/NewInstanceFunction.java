/*
 * Two-argument function that fails on a null Scope or parameters holder and otherwise returns a
 * new AnalyticsTracker on each call.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class NewInstanceFunction implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Scope)obj).getClass();
        ((ParametersHolder2)obj2).getClass();
        return new AnalyticsTracker();
    }
}

/*
 * Two-argument function that casts its arguments to Scope and ParametersHolder2 and returns the
 * result of Definitions.create.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class PairInvoker implements Function2 {

    @Override
    public final Object invoke(Object scope, Object parameters) {
        return Definitions.create((Scope) scope, (ParametersHolder2) parameters);
    }
}

/*
 * One Function0 class serves three deferred actions, chosen by kind, and casts target to the type
 * that kind expects.
 */
package unnamed;

import com.belrelix.second.phone.feature.country.ui.CountriesArgs;
import com.belrelix.second.phone.feature.country.ui.CountriesFragment;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DeferredInvoker implements Function0 {
    public final int kind;
    public final Object target;

    /**
     * target must match kind: a CountriesArgs for 0, a DialogHolder for 1, and a non-empty List
     * starting with a ValueProvider for any other value; a mismatch throws ClassCastException on
     * invoke.
     */
    public DeferredInvoker(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                Object[] parameters = {(CountriesArgs) target};
                CountriesFragment.Companion companion = CountriesFragment.Companion;
                // Packs the countries args as the only entry passed to
                // ParameterFactory.parametersOf.
                return ParameterFactory.parametersOf(parameters);
            case 1:
                ((DialogHolder) target).action.invoke();
                return Unit.INSTANCE;
            default:
                // Only the first element is used; an empty list throws IndexOutOfBoundsException.
                return ((ValueProvider) ((List) target).get(0)).provide();
        }
    }
}

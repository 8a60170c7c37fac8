/*
 * Supplies Koin parameters holding a single TitleNumberArgs for the contacts screen, building a
 * new holder on each call.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.parameter.ParametersHolderKt;

public final class ContactsTabProvider implements Function0<ParametersHolder> {
    @Override
    public final ParametersHolder invoke() {
        return ParametersHolderKt.parametersOf(new TitleNumberArgs(CountryRegionEvent.Screen.CONTACTS));
    }
}

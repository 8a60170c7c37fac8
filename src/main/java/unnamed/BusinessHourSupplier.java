/*
 * Stateless supplier that returns the serializer from BusinessDay's companion each time it is
 * invoked, so callers can obtain it lazily.
 */
package unnamed;

import com.belrelix.second.phone.core.api.model.request.BusinessHourResponse;

import kotlin.jvm.functions.Function0;
import com.belrelix.second.phone.core.api.model.request.BusinessDay;

public final class BusinessHourSupplier implements Function0 {
    public BusinessHourSupplier() {
    }

    @Override
    public final Object invoke() {
        return BusinessDay.Companion.serializer();
    }
}

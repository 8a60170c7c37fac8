/*
 * Builds a new AddressResponseSerializer on each invoke, so callers never share an instance.
 */
package unnamed;

import com.belrelix.second.phone.core.api.model.response.NumberResponse;

import kotlin.jvm.functions.Function0;

public final class NumberResponseFactory implements Function0 {
    @Override
    public final Object invoke() {
        return new AddressResponseSerializer();
    }
}

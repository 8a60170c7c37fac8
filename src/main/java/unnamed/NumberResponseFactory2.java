/*
 * Function0 that returns a new ProviderResponseSerializer every time it is invoked.
 */
package unnamed;

import com.belrelix.second.phone.core.api.model.response.NumberResponse;

import kotlin.jvm.functions.Function0;

public final class NumberResponseFactory2 implements Function0 {
    @Override
    public final Object invoke() {
        return new ProviderResponseSerializer();
    }
}

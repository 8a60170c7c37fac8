/*
 * Supplies one of two objects chosen by kind: a SecureRandom for kind 0, and the
 * TariffCountryTypeRequest serializer for any other kind.
 */
package unnamed;

import com.belrelix.second.phone.core.api.model.request.TariffCountryTypeRequest;

import java.security.SecureRandom;

import kotlin.jvm.functions.Function0;

public final class LazySupplier implements Function0 {

    public final int kind;

    public LazySupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Each call builds a new SecureRandom; nothing is kept between calls.
                return new SecureRandom();
            default:
                return TariffCountryTypeRequest.createSerializer();
        }
    }
}

/*
 * Zero-argument function whose invoke returns the lazily created value from AddressResponse, for
 * callers that expect a Kotlin Function0.
 */
package unnamed;

import com.belrelix.second.phone.core.api.model.response.AddressResponse;

import kotlin.jvm.functions.Function0;

public final class AddressResponseFactory
    implements Function0
{

    public final Object invoke()
    {
        return AddressResponse.createLazyValue();
    }

    public AddressResponseFactory()
    {
    }
}

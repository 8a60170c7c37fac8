/*
 * A no-argument function that returns whatever MessageResponse.provideValue gives, on every call.
 */
package unnamed;

import com.belrelix.second.phone.core.api.model.response.MessageResponse;

import kotlin.jvm.functions.Function0;

public final class MessageResponseFactory implements Function0 {
    @Override
    public final Object invoke() {
        return MessageResponse.provideValue();
    }
}

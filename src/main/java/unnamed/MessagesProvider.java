/*
 * Zero-argument function whose every invocation returns the result of
 * MessagesResponse.itemsSerializer(), typed as a plain Object.
 */
package unnamed;

import com.belrelix.second.phone.core.api.model.response.MessagesResponse;

import kotlin.jvm.functions.Function0;

public final class MessagesProvider implements Function0 {
    @Override
    public final Object invoke() {
        return MessagesResponse.itemsSerializer();
    }
}

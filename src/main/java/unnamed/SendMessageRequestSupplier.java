/*
 * Supplies a new request from SendMessageRequest.create each time invoke runs, for code expecting
 * a Function0.
 */
package unnamed;

import com.belrelix.second.phone.core.api.model.request.SendMessageRequest;

import kotlin.jvm.functions.Function0;

public final class SendMessageRequestSupplier implements Function0 {

    @Override
    public final Object invoke() {
        return SendMessageRequest.create();
    }
}

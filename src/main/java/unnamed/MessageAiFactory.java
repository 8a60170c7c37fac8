/*
 * Returns whatever MessageAiResponse.notesSerializer gives, calling it again on each invocation.
 */
package unnamed;

import com.belrelix.second.phone.core.api.model.response.MessageAiResponse;

import kotlin.jvm.functions.Function0;

public final class MessageAiFactory implements Function0 {
    @Override
    public final Object invoke() {
        return MessageAiResponse.notesSerializer();
    }
}

/*
 * When invoked with no arguments, returns the serializer of ProfileResponse.ProfileStatusResponse,
 * taken from its Companion, as a Kotlin Function0.
 */
package unnamed;

import com.belrelix.second.phone.core.api.model.response.EnableCallRecordingResponse;

import kotlin.jvm.functions.Function0;
import com.belrelix.second.phone.core.api.model.response.ProfileResponse;

public final class CallRecordingResponseProvider implements Function0 {
    @Override
    public final Object invoke() {
        return ProfileResponse.ProfileStatusResponse.Companion.serializer();
    }
}

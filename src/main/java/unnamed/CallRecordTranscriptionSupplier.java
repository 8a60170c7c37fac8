package unnamed;

import com.belrelix.second.phone.core.api.model.response.CallRecordTranscriptionResponse;

import kotlin.jvm.functions.Function0;

public final class CallRecordTranscriptionSupplier implements Function0 {
    @Override
    public final Object invoke() {
        // Returns the transcription response's default serializer each time it is invoked.
        return CallRecordTranscriptionResponse.defaultSerializer();
    }
}

/*
 * Supplies a kotlinx.serialization list serializer for transcription dialog items, built from the
 * item type's generated serializer. Each invoke call builds and returns a new serializer instance.
 */
package unnamed;

import com.belrelix.second.phone.core.api.model.response.CallRecordTranscriptionResponse;

import kotlin.jvm.functions.Function0;
import com.belrelix.second.phone.core.api.model.response.CallRecordTranscriptionDialogItemResponse;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

public final class CallRecordTranscriptionSupplier implements Function0 {
    @Override
    public final Object invoke() {
        return BuiltinSerializersKt.ListSerializer(CallRecordTranscriptionDialogItemResponse.Companion.serializer());
    }
}

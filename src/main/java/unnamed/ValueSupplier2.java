/*
 * Supplies a serializer chosen by kind. Kind 0 gives the call record direction serializer; any
 * other value gives an enum serializer for media types, registered under its fully qualified name.
 */
package unnamed;

import com.belrelix.second.phone.core.api.model.response.CallRecordResponse;

import kotlin.jvm.functions.Function0;

public final class ValueSupplier2 implements Function0 {

    public final int kind;

    public ValueSupplier2(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return CallRecordResponse.directionSerializer();
            default:
                return new EnumTypeSerializer<>("com.belrelix.second.phone.core.data.model.MediaType", MediaType.values());
        }
    }
}

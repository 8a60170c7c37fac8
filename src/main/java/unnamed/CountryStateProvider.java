/*
 * Function0 whose every invoke builds a new kotlinx.serialization serializer for a list of
 * strings; nothing is cached between calls.
 */
package unnamed;

import com.belrelix.second.phone.core.api.model.response.CountryStateResponse;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.StringCompanionObject;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

public final class CountryStateProvider implements Function0 {
    @Override
    public final Object invoke() {
        return BuiltinSerializersKt.ListSerializer(BuiltinSerializersKt.serializer(StringCompanionObject.INSTANCE));
    }
}

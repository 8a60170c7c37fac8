/*
 * Each invoke builds a new kotlinx.serialization serializer for a list of strings from the builtin
 * String serializer and returns it as a plain Object.
 */
package unnamed;

import com.belrelix.second.phone.core.api.model.request.RegisterRequest;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.StringCompanionObject;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

public final class AndroidRegisterRequestFactory implements Function0 {
    @Override
    public final Object invoke() {
        return BuiltinSerializersKt.ListSerializer(BuiltinSerializersKt.serializer(StringCompanionObject.INSTANCE));
    }
}

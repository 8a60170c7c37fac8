/*
 * Supplier that builds a kotlinx.serialization serializer for a list of strings, calling
 * ListSerializer again on each invocation.
 */
package unnamed;

import com.belrelix.second.phone.core.api.model.response.NumberResponse;

import kotlin.jvm.functions.Function0;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlin.jvm.internal.StringCompanionObject;

public final class NumberResponseFactory3
    implements Function0
{

    @Override
    public final Object invoke()
    {
        return BuiltinSerializersKt.ListSerializer(BuiltinSerializersKt.serializer(StringCompanionObject.INSTANCE));
    }
}

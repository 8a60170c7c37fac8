/*
 * Each invoke returns ListSerializer over NumberResponse's companion serializer, for serializing
 * lists of NumberResponse with kotlinx.serialization.
 */
package unnamed;

import com.belrelix.second.phone.core.api.model.response.ProfileResponse;

import kotlin.jvm.functions.Function0;
import com.belrelix.second.phone.core.api.model.response.NumberResponse;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

public final class PhoneNumberProvider implements Function0 {
    @Override
    public final Object invoke() {
        return BuiltinSerializersKt.ListSerializer(NumberResponse.Companion.serializer());
    }
}

package unnamed;

import com.belrelix.second.phone.core.api.model.request.RegisterRequest;

import kotlin.jvm.functions.Function0;

/**
 * Supplies the serializer for AndroidRegisterRequest.
 */
public final class AndroidRegisterRequestFactory implements Function0 {
    @Override
    public final Object invoke() {
        return RegisterRequest.AndroidRegisterRequest.trxSerializer();
    }
}

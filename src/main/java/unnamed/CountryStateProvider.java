package unnamed;

import com.belrelix.second.phone.core.api.model.response.CountryStateResponse;

import kotlin.jvm.functions.Function0;

public final class CountryStateProvider implements Function0 {
    @Override
    public final Object invoke() {
        return CountryStateResponse.createDefault();
    }
}

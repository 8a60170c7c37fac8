/*
 * A zero-argument supplier that returns the result of ProfileResponse.createDefaults, calling it
 * again on every invocation.
 */
package unnamed;

import com.belrelix.second.phone.core.api.model.response.ProfileResponse;

import kotlin.jvm.functions.Function0;

public final class ProfileDefaultsProvider implements Function0 {
    @Override
    public final Object invoke() {
        return ProfileResponse.createDefaults();
    }
}

/*
 * One Function0 class covering three suppliers chosen by kind: 0 returns
 * CrashlyticsWorkers.Companion.c(), 1 returns the DirectionResponse lazy value, and any other kind
 * returns the phone number response lazy value.
 */
package unnamed;

import com.belrelix.second.phone.core.api.model.response.DirectionResponse;
import com.belrelix.second.phone.core.api.model.response.ProfileResponse;
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorkers;

import kotlin.jvm.functions.Function0;

public final class ResponseSupplier implements Function0 {
    public final int kind;

    public ResponseSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return CrashlyticsWorkers.Companion.c();
            case 1:
                return DirectionResponse.createLazyValue();
            default:
                return ProfileResponse.PhoneNumberResponse.createLazyValue();
        }
    }
}

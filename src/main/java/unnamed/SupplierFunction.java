/*
 * Supplier whose int field picks the result: 0 calls CrashlyticsWorkers.Companion.a() and any
 * other value calls ProfileResponse.PhoneNumberResponse.createLazyValue(). Nothing is cached, so
 * each invoke repeats the call.
 */
package unnamed;

import com.belrelix.second.phone.core.api.model.response.ProfileResponse;
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorkers;

import kotlin.jvm.functions.Function0;

public final class SupplierFunction
    implements Function0
{

    public final int dispatchUnaryCallable;

    public SupplierFunction(int i)
    {
        dispatchUnaryCallable = i;
    }

    @Override
    public final Object invoke()
    {
        switch (dispatchUnaryCallable)
        {
        case 0:
            return CrashlyticsWorkers.Companion.a();

        default:
            return ProfileResponse.PhoneNumberResponse.createLazyValue();
        }
    }
}

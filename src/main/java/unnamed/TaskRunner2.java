/*
 * Runnable that defers one of two static calls, chosen by its int field. Value 0 passes the held
 * Map to CrashlyticsCore.h, and any other value passes the held Runnable to AFj1rSDK.f. Target and
 * argument are captured at construction and cast only when run.
 */
package unnamed;

import com.appsflyer.internal.AFj1rSDK;
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;

import java.util.Map;

public final class TaskRunner2
    implements Runnable
{

    public final Object argument;
    public final int dispatchUnaryCallable;
    public final Object extensionRegistryLite;

    public TaskRunner2(int i, Object obj, Object obj1)
    {
        dispatchUnaryCallable = i;
        extensionRegistryLite = obj;
        argument = obj1;
    }

    @Override
    public final void run()
    {
        int i = dispatchUnaryCallable;
        Object obj = argument;
        Object obj1 = extensionRegistryLite;
        switch (i)
        {
        case 0:
            CrashlyticsCore.h((CrashlyticsCore)obj1, (Map)obj);
            return;

        default:
            AFj1rSDK.f((AFj1rSDK)obj1, (Runnable)obj);
            return;
        }
    }
}

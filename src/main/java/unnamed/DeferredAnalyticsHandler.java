/*
 * Uses one untyped target in two roles. As a deferred handler it passes the arriving provider to
 * the analytics proxy held in target. As a supplier it always throws.
 */
package unnamed;

import com.google.firebase.crashlytics.AnalyticsDeferredProxy;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

public final class DeferredAnalyticsHandler
    implements Deferred.DeferredHandler, Supplier
{

    public DeferredAnalyticsHandler(Object obj)
    {
        target = obj;
    }

    @Override
    public Object get()
    {
        // The cast only works when target is a String, and that string becomes the exception
        // message.
        String s = (String)target;
        throw new DeferredException(s);
    }

    @Override
    public void handle(Provider provider)
    {
        AnalyticsDeferredProxy.a((AnalyticsDeferredProxy)target, provider);
    }

    public final Object target;
}

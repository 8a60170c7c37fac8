/*
 * Runs one of three deferred actions chosen by kind, using first and second as that action's two
 * inputs; 0 and 1 pick specific actions and every other value takes the last. Callers must pass
 * objects of the types the chosen branch casts to, or run throws ClassCastException.
 */
package unnamed;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.vungle.ads.BidTokenCallback;
import com.vungle.ads.internal.VungleInternal;

public final class DispatchRunnable9 implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public DispatchRunnable9(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                org.chromium.net.impl.i request = (org.chromium.net.impl.i) this.first;
                org.chromium.net.impl.j.a task = (org.chromium.net.impl.j.a) this.second;
                // Any Throwable from the task is caught and handed to the request as a
                // RequestFailure with the message System error, so the failure goes through the
                // request's callback instead of out of run.
                try {
                    task.run();
                    return;
                } catch (Throwable th) {
                    request.c(new RequestFailure("System error", th));
                    return;
                }
            case 1:
                VungleInternal.a((BidTokenCallback) this.first, (LazyValue) this.second);
                return;
            default:
                com.ironsource.c3.b((IronSourceError) this.first, (com.ironsource.c3) this.second);
                return;
        }
    }
}

/*
 * Completion callback for one keyed request. It removes the key from RequestRegistry's shared
 * pending map and sets its flag, and it calls notifyDone(true) once no requests remain.
 */
package unnamed;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public final class PendingRequestCallback2
    implements ResultCallback3
{

    public final AtomicBoolean completed;
    public final String requestKey;

    public PendingRequestCallback2(String s, AtomicBoolean atomicboolean)
    {
        requestKey = s;
        completed = atomicboolean;
    }

    @Override
    public final void onResult(Object obj)
    {
        Throwable throwable = (Throwable)obj;
        HashMap hashmap = RequestRegistry.pending;
        hashmap.remove(requestKey);
        completed.set(true);
        if (hashmap.size() == 0)
        {
            RequestRegistry.notifyDone(true);
        }
    }
}

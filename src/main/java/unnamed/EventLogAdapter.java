/*
 * Adapter over one untyped source that serves two interfaces: apply logs a session event through
 * the event logger held in source, and a forwards its flag to source's b method.
 */
package unnamed;

import com.google.firebase.sessions.EventGDTLogger;
import com.google.firebase.sessions.SessionEvent;
import com.ironsource.L2;
import com.ironsource.N2;

public final class EventLogAdapter
    implements Transformer, N2
{

    public EventLogAdapter(Object obj)
    {
        source = obj;
    }

    @Override
    public L2 a(boolean flag)
    {
        return com.ironsource.wa.b((com.ironsource.wa)source, flag);
    }

    @Override
    public Object apply(Object obj)
    {
        return EventGDTLogger.a((EventGDTLogger)source, (SessionEvent)obj);
    }

    /**
     * Cast separately by each method, so only the method that matches source's actual type can be
     * called.
     */
    public final Object source;
}

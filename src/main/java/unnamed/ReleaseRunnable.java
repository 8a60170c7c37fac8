/*
 * Runnable whose action depends on kind, with target cast to the type that kind expects. Kind 0
 * releases a WebRTC EGL connection, and any other kind passes target to RenderSynchronizer.b.
 */
package unnamed;

import com.telnyx.webrtc.lib.EglBase;

import org.webrtc.RenderSynchronizer;

public final class ReleaseRunnable
    implements Runnable
{

    public final void run()
    {
        switch(kind)
        {
        default:
            RenderSynchronizer.b((RenderSynchronizer)target);
            return;

        case 0: // '\0'
            ((EglBase.EglConnection)target).release();
            return;
        }
    }

    public final int kind;
    public final Object target;

    public ReleaseRunnable(Object obj, int i)
    {
        kind = i;
        target = obj;
    }
}

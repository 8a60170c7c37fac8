/*
 * Runnable that passes a held target to one static call, chosen by kind: kind 0 to EglThread.d and
 * any other kind to RenderSynchronizer.a. The target must be of the matching class, or the cast
 * throws.
 */
package unnamed;

import com.telnyx.webrtc.lib.RenderSynchronizer;

import org.webrtc.EglThread;

public final class ReleaseRunnable2 implements Runnable {

    public final int kind;

    public final Object target;

    public ReleaseRunnable2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                EglThread.d((EglThread) target);
                return;
            default:
                RenderSynchronizer.a((RenderSynchronizer) target);
                return;
        }
    }
}

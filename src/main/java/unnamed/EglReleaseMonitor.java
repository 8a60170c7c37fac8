/*
 * A release monitor whose onRelease result is whatever the static EglThread.b returns for the
 * thread being released.
 */
package unnamed;

import com.telnyx.webrtc.lib.EglThread;

public final class EglReleaseMonitor implements EglThread.ReleaseMonitor {
    @Override // com.telnyx.webrtc.lib.EglThread.ReleaseMonitor
    public final boolean onRelease(EglThread eglThread) {
        return EglThread.b(eglThread);
    }
}

/*
 * Runs one of two actions on a stored target, chosen by kind. Kind 0 passes the target, as a
 * ResultCallback7, to a static method of CredentialProviderPlayServicesImpl. Any other kind passes
 * it, as a SurfaceTextureHelper, to SurfaceTextureHelper.a. A target of the wrong type fails with
 * ClassCastException.
 */
package unnamed;

import androidx.credentials.playservices.CredentialProviderPlayServicesImpl;

import com.telnyx.webrtc.lib.SurfaceTextureHelper;

public final class DeferredRunnable implements Runnable {

    public final int kind;
    public final Object target;

    @Override
    public final void run() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                CredentialProviderPlayServicesImpl.$r8$lambda$Qhj5bSmYMsKY2IK3G30xvMhtcXQ((ResultCallback7) target);
                return;
            default:
                SurfaceTextureHelper.a((SurfaceTextureHelper) target);
                return;
        }
    }

    /**
     * The target comes first and the kind second, the reverse of the field order.
     */
    public DeferredRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}

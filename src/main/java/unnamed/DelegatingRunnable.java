/*
 * Runnable whose kind selects what it runs: kind 0 passes the target and the payload map to the
 * static B.c, and any other kind delivers the payload as a CredentialResult through onResult on
 * the object returned by the controller's d().
 */
package unnamed;

import androidx.credentials.playservices.controllers.identitycredentials.createdigitalcredential.CreateDigitalCredentialController;

import com.ironsource.B;

import java.util.Map;

public final class DelegatingRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object payload;

    public DelegatingRunnable(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                B.c((B) this.target, (Map) this.payload);
                break;
            // Every nonzero kind falls here, so target and payload must have these types or the
            // casts throw ClassCastException.
            default:
                CreateDigitalCredentialController controller = (CreateDigitalCredentialController) this.target;
                CredentialResult response = (CredentialResult) this.payload;
                controller.d().onResult(response);
        }
    }
}

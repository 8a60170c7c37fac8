/*
 * Runs one of two deferred callbacks, chosen by an int code. Code 0 passes a BeginSignInResult to
 * whatever the sign-in controller's e() returns. Any other code passes the target and a string to
 * the static s.a.
 */
package unnamed;

import androidx.credentials.playservices.controllers.identityauth.beginsignin.CredentialProviderBeginSignInController;

import java.io.Serializable;

public final class CallbackRunnable2 implements Runnable {
    public final Object target;
    public final Serializable argument;

    public CallbackRunnable2(Object callback, Serializable credential, int i) {
        // The type decides how run() casts target and argument, so both must match it or run()
        // throws ClassCastException.
        this.type = i;
        this.target = callback;
        this.argument = credential;
    }

    @Override
    public final void run() {
        int type = this.type;
        Serializable argument = this.argument;
        Object target = this.target;
        switch (type) {
            case 0:
                {
                    CredentialProviderBeginSignInController controller = (CredentialProviderBeginSignInController) target;
                    BeginSignInResult r = (BeginSignInResult) argument;
                    controller.e().a(r);
                    return;
                }
            default:
                com.ironsource.sdk.controller.v.s.a((com.ironsource.sdk.controller.v.s) target, (String) argument);
                return;
        }
    }

    public final int type;

}

/*
 * Defers one of two actions as a Runnable. The integer kind fixed at construction chooses the
 * action, and the two untyped operands are cast only when run executes.
 */
package unnamed;

import androidx.credentials.playservices.controllers.identityauth.getsigninintent.CredentialProviderGetSignInIntentController;

import com.vungle.ads.internal.util.ImageLoader;

import kotlin.jvm.functions.Function1;

public final class ActionRunnable2 implements Runnable
{
    public final int kind;
    public final Object first;
    public final Object second;

    public ActionRunnable2(final int kind,final Object first,final Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        final int kind = this.kind;
        final Object second = this.second;
        final Object first = this.first;
        switch (kind) {
            // Kind 0 treats first as the sign-in intent controller and second as a holder, and
            // passes the holder's value to the failure handler of the controller's callback.
            case 0:
                ((ResultCallback7) ((CredentialProviderGetSignInIntentController) first).f()).onFailure(((LatestJobHolder) second).value);
                return;
            // Any nonzero kind treats first as a string and second as a one-argument function, and
            // hands both to ImageLoader.a.
            default:
                ImageLoader.a((String) first, (Function1) second);
        }
    }
}

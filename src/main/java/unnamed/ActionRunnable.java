/*
 * Runs one of two actions chosen by kind, each casting target and argument to the types its branch
 * expects, so a mismatched pair throws ClassCastException when run.
 */
package unnamed;

import com.applovin.impl.i6;
import com.applovin.impl.mediation.MaxErrorImpl;

public final class ActionRunnable implements Runnable {

    /** Kind of runnable. */
    public final int kind;

    /** Object the action is performed on. */
    public final Object target;

    /** Argument of the runnable. */
    public final Object argument;

    public ActionRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        int i = this.kind;
        Object obj = this.argument;
        Object obj2 = this.target;
        // Kind 0 takes the upload branch; every other kind falls to the default.
        switch (i) {
            case 0:
                org.chromium.net.impl.i iVar = (org.chromium.net.impl.i) obj2;
                org.chromium.net.impl.j.a aVar = (org.chromium.net.impl.j.a) obj;
                // Any Throwable from the argument's run, Errors included, is wrapped with its
                // cause and handed to the target's c method, so run itself returns normally.
                try {
                    aVar.run();
                    return;
                } catch (Throwable th) {
                    iVar.c(new UploadCallbackException("Exception received from UploadDataProvider", th));
                    return;
                }
            default:
                i6.e((i6) obj2, (MaxErrorImpl) obj);
                return;
        }
    }
}

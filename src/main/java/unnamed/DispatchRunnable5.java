/*
 * Runs one of two deferred calls on a stored target, picked by the integer kind fixed at
 * construction.
 */
package unnamed;

import com.ironsource.B2;
import com.qonversion.android.sdk.internal.QUserPropertiesManager;

public final class DispatchRunnable5 implements Runnable {
    public final int kind;
    public final Object target;

    public DispatchRunnable5(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        int i = this.kind;
        Object obj = this.target;
        // Kind 0 treats the target as a B2, and every other kind treats it as a
        // QUserPropertiesManager, so a target of the wrong type throws ClassCastException.
        switch (i) {
            case 0:
                B2.O((B2) obj);
                return;
            default:
                QUserPropertiesManager qUserPropertiesManager = (QUserPropertiesManager) obj;
                QUserPropertiesManager.a(qUserPropertiesManager);
        }
    }
}

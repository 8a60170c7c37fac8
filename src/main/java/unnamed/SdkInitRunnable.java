package unnamed;

import com.ironsource.B2;
import com.ironsource.Xa;
import com.qonversion.android.sdk.internal.QonversionInternal;

import kotlin.jvm.functions.Function0;

/**
 * Runnable that hands its target to one of three static calls picked by kind; the constructor
 * takes the target first and kind second.
 */
public final class SdkInitRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public SdkInitRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object target = this.target;
        // Kinds 0 and 1 have their own branches; any other kind uses the default, and a target of
        // the wrong type throws ClassCastException when run.
        switch (kind) {
            case 0:
                B2.L((B2) target);
                return;
            case 1:
                QonversionInternal.a((Function0) target);
                return;
            default:
                Xa.h((Xa) target);
                return;
        }
    }
}

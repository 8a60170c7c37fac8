/*
 * Runnable that passes its stored callback to one of two static methods. Type 0 hands it to
 * ThreadUtil.a as a Function0. Any other type casts it to com.ironsource.h6 and calls h6.M.
 */
package unnamed;

import com.vungle.ads.internal.util.ThreadUtil;

import kotlin.jvm.functions.Function0;

public final class ThreadRunnable implements Runnable {

    public final int type;
    public final Object target;

    /**
     * Takes the callback first and the type second.
     */
    public ThreadRunnable(Object callback, int id) {
        this.type = id;
        this.target = callback;
    }

    @Override
    public final void run() {
        int id = type;
        Object callback = target;
        switch (id) {
            case 0:
                ThreadUtil.a((Function0) callback);
                return;
            default:
                com.ironsource.h6.M((com.ironsource.h6) callback);
                return;
        }
    }
}

/*
 * Runnable whose behaviour depends on kind. Kind 0 runs a function and puts its result, or its
 * failure, into a FutureAdapter completer, unless an AtomicBoolean flag is already set. Any other
 * kind passes the three stored objects to an external static routine. The three Object fields are
 * cast differently for each kind.
 */
package unnamed;

import com.unity3d.mediation.LevelPlayInitListener;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.functions.Function0;

public final class DeferredRunnable2 implements Runnable {
    /**
     * Selects the branch in run and how guard, callback and task are cast.
     */
    public final int kind;
    public final Object guard;
    public final Object callback;
    public final Object task;

    public DeferredRunnable2(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.guard = obj;
        this.callback = obj2;
        this.task = obj3;
    }

    @Override
    public final void run() {
        int i = this.kind;
        Object obj = this.task;
        Object obj2 = this.callback;
        Object obj3 = this.guard;
        switch (i) {
            case 0:
                AtomicBoolean atomicBoolean = (AtomicBoolean) obj3;
                FutureAdapter.Completer completer = (FutureAdapter.Completer) obj2;
                Function0 function0 = (Function0) obj;
                // When the flag is already true, the function is never invoked and the completer
                // is left untouched.
                if (!atomicBoolean.get()) {
                    try {
                        completer.set(function0.invoke());
                    } catch (Throwable th) {
                        // Any Throwable, Errors included, goes to the completer instead of
                        // escaping onto the executing thread.
                        completer.setException(th);
                    }
                }
                break;
            default:
                // Passes the objects in guard, callback, task order.
                com.ironsource.tb.e((com.ironsource.pe) obj3, (LevelPlayInitListener) obj2, (com.ironsource.pe) obj);
                break;
        }
    }
}

/*
 * Provides one process-wide CallbackHub, created on the first getInstance call, plus a check for
 * whether the calling thread is the main thread.
 */
package unnamed;

import android.os.Looper;

import androidx.annotation.NonNull;

public final class CallbackHub extends CoroutineElement {

    @NonNull
    public static final MainExecutor lock = new MainExecutor();
    /**
     * Volatile so the unlocked first read in getInstance sees a fully constructed hub; the second
     * read under the lock keeps two racing threads from creating two hubs.
     */
    public static volatile CallbackHub instance;
    @NonNull
    public final TaskExecutorImpl callbacks;

    public CallbackHub() {
        super(22);
        this.callbacks = new TaskExecutorImpl();
    }

    @NonNull
    public static CallbackHub getInstance() {
        CallbackHub callbackHub = instance;
        if (callbackHub == null) {
            synchronized (CallbackHub.class) {
                callbackHub = instance;
                if (callbackHub == null) {
                    callbackHub = new CallbackHub();
                    instance = callbackHub;
                }
            }
        }
        return callbackHub;
    }

    public final boolean isOnMainThread() {
        this.callbacks.getClass();
        // True only when the current thread is the thread of the main Looper.
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }
}

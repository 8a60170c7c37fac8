/*
 * A background-priority HandlerThread that lazily builds one Handler on its own looper.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Process;

public final class BackgroundHandlerThread extends HandlerThread {

    public Handler handler;

    public BackgroundHandlerThread(String name) {
        super(name, Process.THREAD_PRIORITY_BACKGROUND);
    }

    /**
     * Synchronized so concurrent callers create at most one Handler; call after start().
     */
    public final synchronized void ensureHandler() {
        if(handler == null) {
            handler = new Handler(getLooper());
        }
    }

}

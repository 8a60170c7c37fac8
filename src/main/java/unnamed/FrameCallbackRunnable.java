/*
 * A runnable whose kind code picks its job. Kind 0 dispatches one animation frame to the callbacks
 * registered with a FrameScheduler. It then drops callbacks that were cleared to null and posts
 * itself again to the choreographer while any callbacks remain.
 */
package unnamed;

import android.os.Build;
import android.os.SystemClock;

import java.util.ArrayList;

public final class FrameCallbackRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public FrameCallbackRunnable(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                FrameScheduler outer = ((FrameScheduler) this.target).callbackDispatcher.this$0;
                long uptimeMillis = SystemClock.uptimeMillis();
                // The clock is read twice: the first reading is the frame time passed to
                // callbacks, and the second is compared with each callback's recorded start time.
                ArrayList<FrameScheduler.Callback> arrayList = outer.callbacks;
                long uptimeMillis2 = SystemClock.uptimeMillis();
                // Slots in the list may hold null, and the loop skips them rather than removing
                // them mid-pass, which would shift later indices.
                for (int i = 0; i < arrayList.size(); i++) {
                    FrameScheduler.Callback callback = arrayList.get(i);
                    if (callback != null) {
                        TimestampMap<FrameScheduler.Callback, Long> timestampMap = outer.callbackTimes;
                        Long l = timestampMap.get(callback);
                        // A callback with a recorded time runs only once that time has passed, and
                        // its entry is then removed. With a recorded time of 1000, the callback is
                        // skipped at 990 and runs at 1005.
                        if (l == null || l.longValue() < uptimeMillis2) {
                            if (l != null) {
                                timestampMap.remove(callback);
                            }
                            callback.onFrame(uptimeMillis);
                        }
                    }
                }
                if (outer.needsCleanup) {
                    // Nulls are removed from back to front, so each removal leaves lower indices
                    // unchanged. On API 33 and later, an empty list also notifies the idle
                    // listener.
                    for (int size = arrayList.size() - 1; size >= 0; size--) {
                        if (arrayList.get(size) == null) {
                            arrayList.remove(size);
                        }
                    }
                    if (arrayList.size() == 0 && Build.VERSION.SDK_INT >= 33) {
                        outer.idleListener.onIdle();
                    }
                    outer.needsCleanup = false;
                }
                // Another frame is requested only while callbacks remain, so dispatching stops on
                // its own once the list is empty.
                if (arrayList.size() > 0) {
                    FrameScheduler.Dispatcher dispatcher = outer.dispatcher;
                    FrameCallbackRunnable frameCallbackRunnable = outer.frameCallback;
                    dispatcher.choreographer.postFrameCallback(new FrameCallbackPost(frameCallbackRunnable));
                }
                return;
            case 1:
                ((org.chromium.net.impl.i) this.target).x++;
                return;
            default:
                com.applovin.impl.c2.J((com.applovin.impl.c2) this.target);
                return;
        }
    }
}

/*
 * Sends RecyclerView item touch events to a listener picked per event from a keyed registry built
 * with a NoOpTouchListener. Once a child asks RecyclerView not to intercept, intercept and touch
 * handling are both skipped until the next ACTION_DOWN or reset clears the flag.
 */
package unnamed;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;

public final class TouchListenerRouter implements RecyclerView.OnItemTouchListener, ResettableComponent {
    public boolean disallowIntercept;
    public final EventHandlerRegistry<RecyclerView.OnItemTouchListener> listeners = new EventHandlerRegistry<>(new NoOpTouchListener());

    @Override
    public final boolean isDisallowIntercept() {
        return this.disallowIntercept;
    }

    @Override
    public final void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        if (!this.disallowIntercept) {
            this.listeners.handlerFor(motionEvent).onTouchEvent(recyclerView, motionEvent);
        }
    }

    @Override
    public final boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        // A new gesture (action 0, ACTION_DOWN) clears the flag
        if (this.disallowIntercept && motionEvent.getActionMasked() == 0) {
            this.disallowIntercept = false;
        }
        // While the flag is set, no listener sees the event and false is returned.
        return !this.disallowIntercept && this.listeners.handlerFor(motionEvent).onInterceptTouchEvent(recyclerView, motionEvent);
    }

    public final void setListener(EventSourceKey key, RecyclerView.OnItemTouchListener listener) {
        // A non-null listener replaces any earlier one for the same key; a null one removes an
        // existing key.
        DeviceFingerprintWriter.checkArgument(listener != null);
        HashMap hashMap = this.listeners.handlers;
        if (listener != null || !hashMap.containsKey(key)) {
            hashMap.put(key, listener);
        } else {
            hashMap.remove(key);
        }
    }

    @Override
    public final void onRequestDisallowInterceptTouchEvent(boolean z) {
        // Only true is recorded; a false request leaves the flag as it is, so only ACTION_DOWN or
        // reset clears it.
        if (!z) {
            return;
        }
        this.disallowIntercept = z;
    }

    @Override
    public final void reset() {
        this.disallowIntercept = false;
    }
}

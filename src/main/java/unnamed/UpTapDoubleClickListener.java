/*
 * Marks taps on the owner view as repeats when they follow the previous tap within 300 ms, and
 * never consumes the touch.
 */
package unnamed;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

public final class UpTapDoubleClickListener implements View.OnTouchListener {
    public final AccessibilityHintView owner;

    public UpTapDoubleClickListener(AccessibilityHintView owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Action 1 is ACTION_UP, so only finger lifts are handled. Returning false leaves every
        // event to other handlers.
        if (event.getAction() == 1) {
            long uptimeMillis = SystemClock.uptimeMillis();
            long j = uptimeMillis - this.owner.lastTapUptimeMillis;
            // A tap more than 300 ms after the previous one does not count as a repeat.
            if (j < 0 || j > 300L) {
                this.owner.isRepeatTap = false;
            }
            // handleTap reads the flag before it is set to true. Example: with lifts at 1000 and
            // 1200 ms, the gap of 200 leaves the flag true, while a lift at 1600 ms (gap 400)
            // resets it first.
            this.owner.handleTap();
            this.owner.isRepeatTap = true;
            // The time is taken after handleTap, so time spent in the handler does not count
            // toward the next gap.
            this.owner.lastTapUptimeMillis = SystemClock.uptimeMillis();
            return false;
        }
        return false;
    }
}

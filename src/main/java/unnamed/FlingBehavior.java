/*
 * Drives vertical drag and fling of a CoordinatorLayout child by moving the offset handled through
 * getOffset, offsetHelper and pendingOffset from CoordinatorBehavior. onInterceptTouchEvent
 * decides on ACTION_DOWN whether a drag may start and claims the gesture once movement passes the
 * touch slop. onTouchEvent then applies each move as a clamped offset change, and on ACTION_UP
 * starts an OverScroller fling that FlingRunnable advances every animation frame until it ends.
 * The pointer id, last Y, velocity tracker and scroller fields carry state between these handlers.
 * Subclasses allow dragging through canDragView and set the range through getMinOffset and
 * getMaxOffset.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

public abstract class FlingBehavior<V extends View> extends CoordinatorBehavior<V> {
    /**
     * -1 means no pointer is tracked; ACTION_DOWN and ACTION_CANCEL reset it.
     */
    public int activePointerId;
    @Nullable
    public FlingRunnable flingRunnable;
    public boolean isBeingDragged;
    public int lastTouchY;
    public OverScroller scroller;
    /**
     * -1 means not read yet; onInterceptTouchEvent fills it once from ViewConfiguration.
     */
    public int touchSlop;
    @Nullable
    public VelocityTracker velocityTracker;

    public FlingBehavior() {
        this.activePointerId = -1;
        this.touchSlop = -1;
    }

    public FlingBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.activePointerId = -1;
        this.touchSlop = -1;
    }

    /**
     * Lower bound for drag moves; the upper bound passed with it is 0.
     */
    public int getMinOffset(@NonNull V view) {
        return -view.getHeight();
    }

    /**
     * Its negation is the lower bound of a fling, so a 300 px view flings between -300 and 0.
     */
    public int getMaxOffset(@NonNull V view) {
        return view.getHeight();
    }

    public void onFlingFinished(CoordinatorLayout parent, V layout) {
    }

    /**
     * Returns how far the offset actually moved, as current minus new. Example: current -20,
     * requested -50, range -100..0 gives -50 and returns 30. It returns 0 and changes nothing when
     * minOffset is 0, when the current offset lies outside the range, or when clamping leaves the
     * offset where it is.
     */
    public int clampAndApplyOffset(CoordinatorLayout parent, V child, int newOffset, int minOffset, int maxOffset) {
        int curOffset = this.getOffset();
        boolean needsToBeClamped = minOffset != 0 && curOffset >= minOffset && curOffset <= maxOffset;

        if (!needsToBeClamped) return 0;

        newOffset = NumberUtils.clamp(newOffset, minOffset, maxOffset);

        if (curOffset == newOffset) return 0;

        // With an offset helper the value is written only if it differs, and updateOffsets runs
        // after it; without one the value is stored in pendingOffset.
        if (this.offsetHelper != null) {
            if (this.offsetHelper.offset != newOffset) {
                this.offsetHelper.offset = newOffset;
                this.offsetHelper.updateOffsets();
            }
        } else {
            this.pendingOffset = newOffset;
        }

        return curOffset - newOffset;
    }

    /**
     * Passes the full int range, so the clamp never limits the value and the fling's minY and maxY
     * alone bound it.
     */
    public final void applyOffset(CoordinatorLayout parent, View child, int offset) {
        clampAndApplyOffset(parent, (V) child, offset, Integer.MIN_VALUE, Integer.MAX_VALUE);
    }

    /**
     * Check if the view can be dragged
     */
    public boolean canDragView(V view) {
        return false;
    }

    @Override
    public final boolean onInterceptTouchEvent(@NonNull CoordinatorLayout parent, @NonNull V child, @NonNull MotionEvent ev) {
        // The slop needs a Context, so it is read lazily from the parent on the first event.
        if (this.touchSlop < 0) {
            this.touchSlop = ViewConfiguration.get(parent.getContext()).getScaledTouchSlop();
        }

        // During a drag, claims the gesture once the vertical distance from lastTouchY exceeds the
        // slop. Example: slop 8, last Y 100, new Y 110 gives 10 > 8, so it intercepts.
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && this.isBeingDragged) {
            if (this.activePointerId == -1) return false;
            int pointerIndex = ev.findPointerIndex(this.activePointerId);
            if (pointerIndex == -1) return false;
            int y = (int) ev.getY(pointerIndex);
            int yDiff = Math.abs(y - this.lastTouchY);
            if (yDiff > this.touchSlop) {
                this.lastTouchY = y;
                return true;
            }
        }

        // A new gesture clears the old pointer, then starts dragging only if the subclass allows
        // it and the touch lands inside the child.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            this.activePointerId = MotionEvent.INVALID_POINTER_ID;

            final int touchX = (int) ev.getX();
            final int touchY = (int) ev.getY();

            this.isBeingDragged = this.canDragView(child) && parent.isPointInChildBounds(child, touchX, touchY);

            if (isBeingDragged) {
                this.lastTouchY = touchY;
                this.activePointerId = ev.getPointerId(0);

                if (velocityTracker == null) {
                    velocityTracker = VelocityTracker.obtain();
                }

                // If we have been flinging then let's stop the fling
                if (scroller != null && !scroller.isFinished()) {
                    scroller.abortAnimation();
                    return true;
                }
            }
        }

        // Events that reach this point are fed to the tracker, so velocity is known when ACTION_UP
        // arrives.
        if (velocityTracker != null) {
            velocityTracker.addMovement(ev);
        }
        return false;
    }

    @Override
    public final boolean onTouchEvent(@NonNull CoordinatorLayout parent, @NonNull V ctlayout, @NonNull MotionEvent ev) {
        // Keeps the return value true for the ACTION_UP that started a fling, even though the
        // fall-through clears isBeingDragged.
        boolean endDrag = false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_UP: {
                final VelocityTracker velocityTracker = this.velocityTracker;
                if (velocityTracker != null) {
                    velocityTracker.addMovement(ev);
                    // 1000 gives velocity in pixels per second, the unit OverScroller.fling
                    // expects.
                    velocityTracker.computeCurrentVelocity(1000);
                    final float yvel = velocityTracker.getYVelocity(activePointerId);

                    final int minOffset = -getMaxOffset(ctlayout);
                    // Removing the previous runnable stops two runnables from stepping the same
                    // scroller at once.
                    if (flingRunnable != null) {
                        ctlayout.removeCallbacks(flingRunnable);
                        flingRunnable = null;
                    }

                    if (this.scroller == null) {
                        this.scroller = new OverScroller(ctlayout.getContext());
                    }
                    this.scroller.fling(
                            0,                   // startX
                            this.getOffset(),    // startY
                            0,                   // velocityX
                            Math.round(yvel),    // velocityY
                            0,                   // minX
                            0,                   // maxX
                            minOffset,           // minY
                            0                    // maxY
                    );

                    // If the first step already reports the fling as over, no runnable is posted
                    // and onFlingFinished runs at once.
                    if (this.scroller.computeScrollOffset()) {
                        this.flingRunnable = new FlingRunnable(parent, ctlayout);
                        ctlayout.postOnAnimation(this.flingRunnable);
                    } else {
                        onFlingFinished(parent, ctlayout);
                    }

                    endDrag = true;
                }
            }
            // fall through
            case MotionEvent.ACTION_CANCEL:
                // Reached both on cancel and by fall-through from ACTION_UP. Recycling and nulling
                // the tracker here also skips the addMovement call after the switch for these
                // events.
                this.isBeingDragged = false;
                this.activePointerId = MotionEvent.INVALID_POINTER_ID;
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                break;
            case MotionEvent.ACTION_MOVE: {
                // If the tracked pointer is absent from the event, for example id -1, the method
                // returns false without feeding the tracker.
                final int activePointerIndex = ev.findPointerIndex(activePointerId);
                if (activePointerIndex == -1) {
                    return false;
                }

                final int y = (int) ev.getY(activePointerIndex);
                // dy is positive when the finger moves up. Example: last Y 200, new Y 180 gives dy
                // 20, so an offset of -10 becomes -30, clamped to getMinOffset..0.
                int dy = lastTouchY - y;

                lastTouchY = y;

                final int minOffset = getMinOffset(ctlayout);
                this.clampAndApplyOffset(parent, ctlayout, this.getOffsetForScrolling() - dy, minOffset, 0);
            }
            break;
            case MotionEvent.ACTION_POINTER_UP:
                int pointerIndex = ev.getActionIndex();
                // Tracking moves to the other remaining pointer: index 1 if the lifted pointer was
                // at index 0, otherwise index 0; adding 0.5 before the int cast rounds the Y.
                int newPointerIndex = pointerIndex == 0 ? 1 : 0;
                activePointerId = ev.getPointerId(newPointerIndex);
                lastTouchY = (int) (ev.getY(newPointerIndex) + 0.5f);
                break;
        }

        if (velocityTracker != null) {
            velocityTracker.addMovement(ev);
        }

        // True while dragging or on the ACTION_UP that ended the drag with a fling.
        return isBeingDragged || endDrag;
    }

    /**
     * Each run advances the shared scroller, applies its current Y as the offset and reposts
     * itself for the next frame. When the scroller reports no more motion it calls onFlingFinished
     * and stops reposting. It does nothing if the scroller is null.
     */
    public final class FlingRunnable implements Runnable {
        public final CoordinatorLayout layout;
        public final V view;

        public FlingRunnable(CoordinatorLayout layout, V view) {
            this.layout = layout;
            this.view = view;
        }

        @Override
        public final void run() {
            if (view != null && scroller != null) {
                if (scroller.computeScrollOffset()) {
                    applyOffset(layout, view, scroller.getCurrY());

                    // Post ourselves so that we run on the next animation
                    view.postOnAnimation(this);
                } else {
                    onFlingFinished(layout, view);
                }
            }
        }
    }
}

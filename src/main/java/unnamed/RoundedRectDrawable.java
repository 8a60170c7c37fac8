/*
 * Shape drawable whose state carries an extra bounds rectangle inside a RectState. Drawables
 * created from one constant state share that RectState. Each RectState creates a ClipRectDrawable,
 * which draws the shape with that rectangle clipped out. setRectBounds edits the rectangle and
 * invalidates only when it changes. mutate gives this drawable its own copy of the state.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

public class RoundedRectDrawable extends ShapedDrawable {

    public static final int DEFAULT_FLAGS = 0;
    @NonNull
    public RectState state;

    public static final class RectState extends ShapeState {
        @NonNull
        public final RectF bounds;

        public RectState(ShapeModel state, RectF bounds) {
            super(state);
            this.bounds = bounds;
        }

        /**
         * Copies the RectF so that later edits to the copy do not reach the source state.
         */
        public RectState(RectState other) {
            super(other);
            this.bounds = new RectF(other.bounds);
        }

        @NonNull
        @Override
        public final Drawable newDrawable() {
            ClipRectDrawable clipRectDrawable = new ClipRectDrawable(this);
            clipRectDrawable.state = this;
            clipRectDrawable.invalidateSelf();
            return clipRectDrawable;
        }
    }

    public static final class ClipRectDrawable extends RoundedRectDrawable {
        public ClipRectDrawable(ShapeState state) {
            super(state);
        }

        // Draws the shape with the bounds rectangle cut out, unless it is empty
        @Override
        public final void drawShape(@NonNull Canvas canvas) {
            // An empty rectangle, such as one with zero width, skips clipping and the save/restore
            // pair.
            if (state.bounds.isEmpty()) {
                super.drawShape(canvas);
                return;
            }
            // save and restore keep the clip from affecting anything drawn on this canvas
            // afterwards.
            canvas.save();
            canvas.clipOutRect(state.bounds);
            super.drawShape(canvas);
            canvas.restore();
        }
    }

    public RoundedRectDrawable(ShapeState state) {
        super(state);
    }

    public final void setRectBounds(float left, float top, float right, float bottom) {
        // Edits the RectF in place, so before mutate the change also shows in drawables that share
        // this state.
        RectF bounds = this.state.bounds;
        if (left != bounds.left || top != bounds.top || right != bounds.right || bottom != bounds.bottom) {
            bounds.set(left, top, right, bottom);
            this.invalidateSelf();
        }
    }

    @NonNull
    @Override
    public final Drawable mutate() {
        // Makes a new copy on every call, even if the state is already private.
        state = new RectState(this.state);
        return this;
    }
}

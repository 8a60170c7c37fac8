/*
 * Drives two float animations with one progress value and exposes their results as a single
 * PointF. Progress given to i reaches both animations, their current values are cached in point,
 * and each listener in a is notified. Reads then go through computeValue, where optional callbacks
 * can override either coordinate.
 */
package unnamed;

import android.graphics.PointF;

import androidx.annotation.Nullable;

import java.util.Collections;

/**
 * Animation that combines two float animations into an x/y point.
 */
public final class SplitDimensionAnimation extends ou {
    public final PointF point;
    public final PointF resultPoint;

    public final gm2 xAnimation;
    public final gm2 yAnimation;
    @Nullable
    public wc4<Float> xValueCallback;
    @Nullable
    public wc4<Float> yValueCallback;

    public SplitDimensionAnimation(gm2 xAnimation, gm2 yAnimation) {
        super(Collections.emptyList());
        this.point = new PointF();
        this.resultPoint = new PointF();
        this.xAnimation = xAnimation;
        this.yAnimation = yAnimation;
        // Applies the inherited d once, so point holds both animations' values before the first
        // read.
        i(d);
    }

    @Override
    public  final Object e() {
        return computeValue();
    }

    /**
     * The keyframe and progress arguments are ignored; the result always comes from the two child
     * animations' current state.
     */
    @Override
    public final Object f(jz3 keyframe, float keyframeProgress) {
        return computeValue();
    }

    @Override
    public final void i(float progress) {
        this.xAnimation.i(progress);
        this.yAnimation.i(progress);
        this.point.set((Float) this.xAnimation.e(), (Float) this.yAnimation.e());
        for (int i = 0; i < a.size(); i++) {
            ((ou.a) a.get(i)).f();
        }
    }

    public final PointF computeValue() {
        Float xValue = null;
        Float yValue = null;
        if (this.xValueCallback != null) {
            ou xAnimation = this.xAnimation;
            // A callback runs only when its animation has a current keyframe, and a null h is
            // replaced by g, so the callback always gets two values.
            jz3<Float> keyframe = xAnimation.c.a();

            if (keyframe != null) {
                Float endFrame = keyframe.h;
                xValue = this.xValueCallback.b(
                        keyframe.g,
                        (endFrame == null ? keyframe.g : endFrame),
                        keyframe.b,
                        keyframe.c,
                        xAnimation.c(),
                        xAnimation.d(),
                        xAnimation.d
                );
            }
        }

        if (this.yValueCallback != null) {
            ou yAnimation = this.yAnimation;
            jz3<Float> keyframe = yAnimation.c.a();

            if (keyframe != null) {
                Float endFrame = keyframe.h;
                yValue = this.yValueCallback.b(
                        keyframe.g,
                        (endFrame == null ? keyframe.g : endFrame),
                        keyframe.b,
                        keyframe.c,
                        yAnimation.c(),
                        yAnimation.d(),
                        yAnimation.d
                );
            }
        }


        // Each axis takes its callback result when one was produced and otherwise the cached
        // point. With point (3, 4) and only the x callback returning 10, the result is (10, 4).
        if (xValue == null) {
            this.resultPoint.set(this.point.x, 0f);
        } else {
            this.resultPoint.set(xValue, 0f);
        }

        if (yValue == null) {
            this.resultPoint.set(this.resultPoint.x, this.point.y);
        } else {
            this.resultPoint.set(this.resultPoint.x, yValue);
        }

        // The same resultPoint instance is returned on every call, so a caller that keeps it sees
        // later values.
        return this.resultPoint;
    }
}

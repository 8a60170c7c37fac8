/*
 * Gives a fixed corner radius that is clamped to fit whatever rectangle it is drawn in, and
 * compares equal to another instance with the same radius.
 */
package unnamed;

import android.graphics.RectF;

import androidx.annotation.NonNull;

import java.util.Arrays;

/**
 * A {@link CornerSize} which express corner sizes with absolute sizes.
 */
public final class AbsoluteCornerSize implements CornerSize {

    public final float radius;

    public AbsoluteCornerSize(float radius) {
        this.radius = radius;
    }

    @Override
    public final float getCornerSize(@NonNull RectF r) {
        // The upper bound handed to clamp is half the shorter side: a 100 by 40 rectangle gives
        // 20, so a radius of 30 comes back as 20 there and a negative radius as 0.
        float maxCornerSize = Math.min(r.width() / 2.0F, r.height() / 2.0F);
        return MathUtils.clamp(radius, 0.0F, maxCornerSize);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof AbsoluteCornerSize)) {
            return false;
        }

        AbsoluteCornerSize that = (AbsoluteCornerSize) o;

        return radius == that.radius;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[] {radius});
    }
}

/*
 * Mutable shadow settings (radius, x/y offset and color) that can be copied, faded by an opacity,
 * transformed by a matrix, and then applied to a ShadowPaint or cleared from it.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.Matrix;

import androidx.annotation.Nullable;

public final class ShadowParams {

    public float radius = 0f;
    public float dx = 0f;
    public float dy = 0f;
    public int color = Color.TRANSPARENT;
    @Nullable
    public float[] scratchPoints;

    public ShadowParams(ShadowParams other) {
        this.radius = other.radius;
        this.dx = other.dx;
        this.dy = other.dy;
        this.color = other.color;
        // A copy never shares the scratch buffer; transformShadow allocates it on demand.
        scratchPoints = null;
    }

    public ShadowParams() {}

    public final void applyShadow(int opacity, ShadowPaint paint) {
        int shadowOpacity = Color.alpha(color);
        int parentAlpha = ColorUtils.c(opacity);
        Matrix identityMatrix = MatrixUtils.a;
        // Both alphas are scaled and multiplied, then truncated; e.g. shadow alpha 128 with
        // parentAlpha 255 gives 128, and with 128 gives 64.
        int combinedAlpha = (int) (shadowOpacity / 255.0F * parentAlpha / 255.0F * 255.0F);

        if (combinedAlpha > 0) {
            int shadowColor = Color.argb(combinedAlpha, Color.red(color), Color.green(color), Color.blue(color));

            // The radius passed is never 0, even when radius is.
            paint.setShadowLayer(Math.max(radius, Float.MIN_VALUE), dx, dy, shadowColor);
        } else {
            paint.clearShadowLayer();
        }
    }

    public final void applyAlpha(int opacity) {
        int shadowOpacity = Color.alpha(color);
        final int parentAlpha = ColorUtils.c(opacity);
        // Writes the opacity into the color itself with rounding, so repeated calls compound; e.g.
        // alpha 200 with parentAlpha 128 gives round(100.39) = 100.
        color =
                Color.argb(Math.round(parentAlpha * shadowOpacity / 255.0F), Color.red(color), Color.green(color), Color.blue(color));
    }

    public final void transformShadow(Matrix transform) {
        // Buffer kept across calls so that repeated transforms do not allocate.
        if (scratchPoints == null) {
            scratchPoints = new float[2];
        }

        // Transform the shadow offset depending on the matrix
        scratchPoints[0] = dx;
        scratchPoints[1] = dy;

        // mapVectors ignores translation, so only rotation, scale and skew change the offset.
        transform.mapVectors(scratchPoints);

        dx = scratchPoints[0];
        dy = scratchPoints[1];

        // The radius is scaled by the matrix's mean scale factor.
        radius = transform.mapRadius(radius);
    }
}

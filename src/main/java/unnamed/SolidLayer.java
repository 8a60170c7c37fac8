/*
 * Animation layer that paints a solid rectangle using the model's width, height and color.
 * computeBounds maps that rectangle through the base bounds matrix. drawLayer recolors the
 * rectangle from an optional color callback, scales the color's own alpha by the transform opacity
 * and the parent alpha, applies an optional shadow and color filter, then fills the rectangle
 * mapped through the given matrix. addValueCallback installs the color and color-filter overrides
 * that drawLayer reads.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import androidx.annotation.Nullable;

public final class SolidLayer extends BaseLayer {

    @Nullable
    public ValueCallbackAnimation colorCallback;
    @Nullable
    public ValueCallbackAnimation colorFilterCallback;
    public final ShadowPaint fillPaint = new ShadowPaint();
    public final LayerModel layerModel;
    public final RectF layerBounds = new RectF();
    public final Path path = new Path();
    /**
     * Reused buffer holding the four corners as x,y pairs, so drawing allocates nothing per frame.
     */
    public final float[] pathPoints = new float[8];

    public SolidLayer(AnimationHost animationHost, LayerModel layerModel) {
        super(animationHost, layerModel);
        this.layerModel = layerModel;
        // Alpha starts at 0, and drawLayer sets the real alpha on every draw.
        fillPaint.setAlpha(0);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(layerModel.solidColor);
    }

    @Override
    public final void computeBounds(RectF rectF, Matrix matrix, boolean z) {
        super.computeBounds(rectF, matrix, z);
        LayerModel model = this.layerModel;
        float f = model.solidWidth;
        float f2 = model.solidHeight;
        RectF rectF2 = this.layerBounds;
        // The rectangle starts at the origin in layer space, and the mapped result overwrites
        // whatever the superclass call wrote into rectF.
        rectF2.set(0.0f, 0.0f, f, f2);
        this.boundsMatrix.mapRect(rectF2);
        rectF.set(rectF2);
    }

    @Override
    public final void addValueCallback(@Nullable LayerValueCallback valueCallback, Object obj) {
        super.addValueCallback(valueCallback, obj);
        // Keys are compared by identity. Integer.valueOf(1) comes from Java's small-integer cache,
        // so the caller's boxed 1 is the same object.
        if (obj == LayerProperties.COLOR_FILTER) {
            this.colorFilterCallback = new ValueCallbackAnimation(valueCallback, null);
        } else if (obj == Integer.valueOf(1)) {
            this.colorCallback = new ValueCallbackAnimation(valueCallback, null);
        }
    }

    @Override
    public final void drawLayer(Canvas canvas, Matrix matrix, int i, @Nullable ShadowParams shadowParams) {
        LayerModel model = this.layerModel;
        int alpha = Color.alpha(model.solidColor);
        // A fully transparent model color skips drawing entirely, even when a color callback would
        // supply an opaque color.
        if (alpha != 0) {
            ValueCallbackAnimation colorAnimation = this.colorCallback;
            Integer num = colorAnimation == null ? null : (Integer) colorAnimation.getValue();
            ShadowPaint shadowPaint = this.fillPaint;
            if (num != null) {
                shadowPaint.setColor(num.intValue());
            } else {
                shadowPaint.setColor(model.solidColor);
            }
            KeyframeAnimation<Integer, Integer> opacityAnimation = this.transform.opacity;
            // Opacity is a percentage and defaults to 100 when there is no animation.
            int intValue = opacityAnimation == null ? 100 : opacityAnimation.getValue().intValue();
            // Example: color alpha 255, opacity 50 and parent alpha 255 give 1 × 50 / 100 × 1 ×
            // 255 = 127.5, which truncates to 127.
            int paintAlpha = (int) (((((alpha / 255.0f) * intValue) / 100.0f) * (i / 255.0f)) * 255.0f);
            shadowPaint.setAlpha(paintAlpha);
            if (shadowParams != null) {
                if (Color.alpha(shadowParams.color) > 0) {
                    // The radius is clamped to at least Float.MIN_VALUE, because a radius of 0
                    // removes the shadow layer on an Android Paint.
                    shadowPaint.setShadowLayer(Math.max(shadowParams.radius, Float.MIN_VALUE), shadowParams.dx, shadowParams.dy, shadowParams.color);
                } else {
                    // Clears any shadow left on this reused paint by an earlier draw.
                    shadowPaint.clearShadowLayer();
                }
            } else {
                shadowPaint.clearShadowLayer();
            }
            ValueCallbackAnimation colorFilterAnimation = this.colorFilterCallback;
            // Without a filter callback, the paint keeps whatever color filter it already had.
            if (colorFilterAnimation != null) {
                shadowPaint.setColorFilter((ColorFilter) colorFilterAnimation.getValue());
            }
            // The paint state is updated even when the alpha truncates to 0, but in that case
            // nothing is drawn.
            if (paintAlpha > 0) {
                float[] fArr = this.pathPoints;
                fArr[0] = 0.0f;
                fArr[1] = 0.0f;
                float f = model.solidWidth;
                fArr[2] = f;
                fArr[3] = 0.0f;
                fArr[4] = f;
                float f2 = model.solidHeight;
                fArr[5] = f2;
                fArr[6] = 0.0f;
                fArr[7] = f2;
                // The corners are mapped to screen space before the path is built, so the path is
                // drawn without changing the canvas matrix.
                matrix.mapPoints(fArr);
                Path path = this.path;
                path.reset();
                path.moveTo(fArr[0], fArr[1]);
                path.lineTo(fArr[2], fArr[3]);
                path.lineTo(fArr[4], fArr[5]);
                path.lineTo(fArr[6], fArr[7]);
                path.lineTo(fArr[0], fArr[1]);
                path.close();
                canvas.drawPath(path, shadowPaint);
            }
        }
    }
}

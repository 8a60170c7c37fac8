/*
 * Interpolator that maps input through evenly spaced sample values, blending between the two
 * samples on either side of the input.
 */
package unnamed;

import android.view.animation.Interpolator;

public abstract class PiecewiseInterpolator
    implements Interpolator
{
    public PiecewiseInterpolator(float af[])
    {
        values = af;
        // Width of one segment; with 5 values step is 0.25. At least two values are needed.
        step = 1.0F / (float)(af.length - 1);
    }

    public final float getInterpolation(float f) {
        if(f >= 1.0F)
            return 1.0F;
        if(f <= 0.0F)
            return 0.0F;
        // Segment index, clamped so i + 1 stays in range. With 5 values and f = 0.6, i is 2 and
        // the fraction f2 is (0.6 - 0.5) / 0.25 = 0.4.
        int i = Math.min((int)(f * (float)(values.length - 1)), values.length - 2);
        float f1 = step;
        float f2 = (f - (float)i * f1) / f1;
        return MathUtils.lerp(values[i + 1], values[i], f2, values[i]);
    }

    public final float values[];
    public final float step;
}

/*
 * Creates a WindowInsetsAnimation for the given inset type mask, interpolator and duration; that
 * class needs API level 30.
 */
package unnamed;

import android.view.WindowInsetsAnimation;
import android.view.animation.Interpolator;

public final class InsetsAnimationFactory {

    public static WindowInsetsAnimation createInsetsAnimation(int typeMask, Interpolator insetsInterpolator, long duration) {
        return new WindowInsetsAnimation(typeMask, insetsInterpolator, duration);
    }
}

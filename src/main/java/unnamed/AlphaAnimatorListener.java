/*
 * Fades a view as a ValueAnimator runs: each update reads the animated float value and turns it
 * into an alpha that changes only within one window of the animation.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

public final class AlphaAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final float endAlpha;
    public final float endFraction;
    public final float startAlpha;
    public final float startFraction;
    public final View view;

    public AlphaAnimatorListener(View view2, float minAlpha, float maxAlpha, float minFraction, float maxFraction) {
        view = view2;
        startAlpha = minAlpha;
        endAlpha = maxAlpha;
        startFraction = minFraction;
        endFraction = maxFraction;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator it) {
        // The animator must produce Float values, or this cast throws ClassCastException.
        float floatValue = (Float) it.getAnimatedValue();
        int constant = AnimationConstants.value;
        // Start alpha before startFraction, end alpha after endFraction, interpolated in between.
        float alpha = startAlpha;
        if (!(floatValue < startFraction)) {
            if (floatValue > endFraction) {
                alpha = endAlpha;
            } else {
                // The value is first rescaled to 0..1 within the window, e.g. startFraction 0.2,
                // endFraction 0.6 and value 0.4 give (0.4 - 0.2) / 0.4 = 0.5; endFraction must
                // exceed startFraction because their difference is the divisor.
                alpha = MathUtils.lerp(endAlpha, startAlpha, (floatValue - startFraction) / (endFraction - startFraction), startAlpha);
            }
        }
        view.setAlpha(alpha);
    }
}

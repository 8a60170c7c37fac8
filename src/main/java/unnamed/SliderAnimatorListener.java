/*
 * Listener that drives the reveal of the label drawables held in slider.l: each frame's animated
 * value becomes their reveal X and Y and, through AnimUtils.lerp, their alpha, and then the slider
 * is asked to redraw.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.google.android.material.slider.BaseSlider;

import java.util.ArrayList;
import java.util.Iterator;

public final class SliderAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final BaseSlider slider;

    public SliderAnimatorListener(BaseSlider slider) {
        this.slider = slider;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        // getAnimatedValue must yield a Float, so the animator has to run over float values or the
        // cast fails.
        float value = (float) animator.getAnimatedValue();
        ArrayList<SliderLabelDrawable> thumbs = (ArrayList<SliderLabelDrawable>) slider.l;
        Iterator<SliderLabelDrawable> iterator = thumbs.iterator();
        while (iterator.hasNext()) {
            SliderLabelDrawable thumb = iterator.next();
            thumb.revealX = value;
            thumb.revealY = value;
            float alpha = AnimUtils.lerp(0.0f, 1.0f, 0.19f, 1.0f, value);
            thumb.revealAlpha = alpha;
            thumb.invalidateSelf();
        }
        // One slider redraw is scheduled for the next animation frame, after every drawable has
        // been updated.
        slider.postInvalidateOnAnimation();
    }
}

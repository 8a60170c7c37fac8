/*
 * Animator listener that sets the view's translationX to the stored value when the animation ends.
 * onAnimationEnd also runs after a cancel, so the view lands on the target either way.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class TranslationAnimatorListener extends AnimatorListenerAdapter {
    public final View view;
    public final float translationX;

    public TranslationAnimatorListener(View view, float translationX) {
        this.view = view;
        this.translationX = translationX;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        view.setTranslationX(translationX);
    }
}

/*
 * Clears the behavior's currentAnimator when its animation finishes, so the behavior no longer
 * holds a finished animator.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.behavior.HideBottomViewOnScrollBehavior;

public final class HideOnScrollAnimListener extends AnimatorListenerAdapter {
    public final HideBottomViewOnScrollBehavior behavior;

    public HideOnScrollAnimListener(HideBottomViewOnScrollBehavior hideBottomViewOnScrollBehavior) {
        super();
        this.behavior = hideBottomViewOnScrollBehavior;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // Animator also calls onAnimationEnd after a cancel, so a cancelled animation is cleared
        // too.
        this.behavior.currentAnimator = null;
    }
}

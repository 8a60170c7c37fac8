/*
 * Animator listener whose behavior depends on kind: kind 1 restarts a hint animation after
 * resetting it, kind 0 advances a color index on each repeat, and every other callback or kind
 * just defers to the adapter.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class AnimatorListener extends AnimatorListenerAdapter {
    public final int kind;
    public final Object target;

    public AnimatorListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        switch (this.kind) {
            case 1:
                AccessibilityHintView accessibilityHintView = (AccessibilityHintView) this.target;
                // State is reset before start so each restarted pass begins from the reset view;
                // since every end restarts it, the animation runs in a loop.
                accessibilityHintView.resetState();
                accessibilityHintView.animator.start();
                return;
            default:
                super.onAnimationEnd(animation);
                return;
        }
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
        switch (this.kind) {
            case 0:
                super.onAnimationRepeat(animator);
                IndicatorAnimatorDelegate delegate = (IndicatorAnimatorDelegate) this.target;
                // Advances by the segment count and wraps to the palette size; for example, with 4
                // segments and 3 colors, index 2 becomes (2 + 4) % 3 = 0.
                delegate.colorIndex = (delegate.colorIndex + IndicatorAnimatorDelegate.SEGMENTS.length) % delegate.spec.colors.length;
                return;
            default:
                super.onAnimationRepeat(animator);
                return;
        }
    }
}

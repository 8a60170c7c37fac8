/*
 * Keeps the transition's list of running animators in step with each animator it listens to: the
 * animator is added to that list on start, and on end it is removed from both that list and the
 * supplied map.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class AnimatorTracker extends AnimatorListenerAdapter {

    public final ArrayMap animators;
    public final AnimatedTransition owner;

    public AnimatorTracker(AnimatedTransition transition, ArrayMap arrayMap) {
        super();
        owner = transition;
        animators = arrayMap;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        animators.remove(animator);
        owner.currentAnimators.remove(animator);
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        owner.currentAnimators.add(animator);
    }
}

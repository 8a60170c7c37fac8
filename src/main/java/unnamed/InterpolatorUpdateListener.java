package unnamed;

import android.animation.ValueAnimator;

/**
 * Updates the interpolated linear progress based on the value advanced by the progress animator.
 */
public final class InterpolatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
  public final AnimationHost owner;

  public InterpolatorUpdateListener(AnimationHost animationHost) {
    this.owner = animationHost;
  }

  @Override
  public final void onAnimationUpdate(ValueAnimator valueAnimator) {
    AnimationHost animationHost = this.owner;
    // Progress is the interpolator applied to the raw animated fraction (0 to 1), not to the
    // animator's value.
    animationHost.progressState.progress = animationHost.interpolator.getInterpolation(animationHost.animator.getAnimatedFraction());
  }
}

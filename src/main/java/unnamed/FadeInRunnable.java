/*
 * Fades a ViewPager2 in when run. The pager is made fully transparent and visible, then an 800 ms
 * accelerate-decelerate animator runs from 0 to 1 and hands each value to an AlphaUpdateListener
 * on the pager.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.viewpager2.widget.ViewPager2;

import com.belrelix.second.phone.feature.subscription.ui.DynamicSubscriptionFragment;

public final class FadeInRunnable implements Runnable {

  public final ViewPager2 pager;

  public FadeInRunnable(ViewPager2 pager) {
    this.pager = pager;
  }

  @Override
  public final void run() {
    DynamicSubscriptionFragment.Companion companion = DynamicSubscriptionFragment.Companion;
    ViewPager2 viewPager2 = this.pager;
    // Alpha is zeroed before the pager becomes visible, so it does not flash at full opacity
    // before the animation starts.
    viewPager2.setAlpha(0.0f);
    viewPager2.setVisibility(View.VISIBLE);
    ValueAnimator valueAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
    valueAnimator.setDuration(800L);
    valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
    valueAnimator.addUpdateListener(new AlphaUpdateListener(viewPager2));
    valueAnimator.start();
  }
}

/*
 * When the fade animation ends, reads the premium flag from the activity's view model. If set, it
 * hides the loading view and fades the content in over 500 ms after moving navigation to RESUMED.
 * Otherwise it posts ViewRunnable on the root view after 500 ms.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import com.belrelix.second.phone.secondphone.view.activity.MainActivity

class FadeInEndListener(
    val activity: MainActivity,
    val binding: LoadingContentBinding
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        val b = binding
        val hv = b.content
        val vm = activity.getSecondViewModel()
        // Throws ClassCastException if the view model or its value has another type.
        val isPremium = (vm.value as PremiumChecker).getPremiumUpdatedState().getDelegate().value as Boolean
        if (isPremium) {
            b.loading.setVisibility(View.GONE)
            // Alpha goes to zero before the view is shown, so it starts invisible instead of
            // flashing at full opacity.
            hv.setAlpha(0f)
            hv.setVisibility(View.VISIBLE)
            activity.commitNavState(Lifecycle.State.RESUMED)
            hv.animate().alpha(1f).setDuration(500L).withEndAction(ActivityRunnable(activity, 0)).start()
        } else {
            activity.getBinding24().root.postDelayed(ViewRunnable(b, 0), 500L)
        }
    }
}

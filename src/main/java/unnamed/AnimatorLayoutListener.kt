/*
 * Runs a one-time entrance animation once the anchor view has been laid out. On the first global
 * layout it builds animators from the config for the views tagged tag_custom_view and
 * tag_balloon_view, plus an optional container fade-in. Views that are not found and a disabled
 * fade add nulls, which are dropped before everything plays together under an AnimatorEndListener.
 */
package unnamed

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout

class AnimatorLayoutListener(
    val anchorView: FrameLayout,
    val config: TutorialBalloon,
    val container: FrameLayout,
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val balloon = config
        val viewTreeObserver = anchorView.getViewTreeObserver()
        // Global layout fires on every later layout pass as well, so unregistering first keeps the
        // animation from restarting.
        viewTreeObserver?.removeOnGlobalLayoutListener(this)

        val animators = ArrayList<Animator?>()

        val customView = balloon.container?.findViewWithTag<View>("tag_custom_view")
        animators.add(customView?.let { balloon.balloonShape.invoke(it) })

        val balloonView = balloon.container?.findViewWithTag<View>("tag_balloon_view")
        animators.add(balloonView?.let { balloon.balloonEnterAnimation.invoke(it) })

        var objectAnimator: ObjectAnimator? = null
        // The fade runs only with dismissOnTouch: the container is hidden, then faded to full
        // alpha over 800 ms.
        if (balloon.dismissOnTouch) {
            container.alpha = 0f
            objectAnimator =
                ObjectAnimator.ofFloat(container, "alpha", 1f).setDuration(800)
        }

        animators.add(objectAnimator)

        val animation = AnimatorSet().apply {
            playTogether(animators.filterNotNull())
            addListener(AnimatorEndListener(balloon))
        }
        animation.start()
    }
}

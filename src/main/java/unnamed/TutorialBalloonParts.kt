package unnamed

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewTreeObserver
import timber.log.Timber

/** Look of a balloon; the balloon layout (R.layout.tutorial_balloon) carries it. */
class BalloonStyle

/** Where a balloon sits; it is always laid out below its anchor (TutorialBalloon.layoutBalloon). */
class BalloonPosition

/** Told when a balloon's enter animation has ended, with the balloon's tag. */
fun interface ArrowPosition {
    fun onAnimationEnded(balloonTag: String?)
}

/** Whether a balloon's animation is running. */
class AnimationLock(var isLocked: Boolean)

fun Float.dp(): Float = DimensionUtils.dpToPx(this)

fun Context.findActivity(): Activity? = ContextUtils.findActivity(this)

/** Runs [block] once, on the next layout pass of this view. */
fun View.observeForLayoutChange(block: () -> Unit) {
    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            viewTreeObserver.removeOnGlobalLayoutListener(this)
            block()
        }
    })
}

object PositionerHelper {
    /** The custom view covers its target exactly. */
    fun calculatePosition(view: View, target: View): ViewBounds = ViewBoundsUtil.boundsOf(target)
}

object AnimatorFactory {
    private const val DURATION = 300L

    private fun scaleAndFade(view: View, from: Float, to: Float): Animator = AnimatorSet().apply {
        playTogether(
            ObjectAnimator.ofFloat(view, View.SCALE_X, from, to),
            ObjectAnimator.ofFloat(view, View.SCALE_Y, from, to),
            ObjectAnimator.ofFloat(view, View.ALPHA, from, to),
        )
        duration = DURATION
    }

    fun balloonExpandAnimator(view: View): Animator = scaleAndFade(view, 0f, 1f)

    fun balloonCollapseAnimator(view: View): Animator = scaleAndFade(view, 1f, 0f)

    fun customViewEnterAnimator(view: View): Animator =
        ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f).setDuration(DURATION)

    fun customViewExitAnimator(view: View): Animator =
        ObjectAnimator.ofFloat(view, View.ALPHA, 1f, 0f).setDuration(DURATION)
}

/** Keeps a shown balloon on its anchor while the anchor moves (scrolling, relayout). */
class PreDrawWatcher(private val balloon: TutorialBalloon) : ViewTreeObserver.OnPreDrawListener {
    override fun onPreDraw(): Boolean {
        val container = balloon.container ?: return true
        if (ViewBoundsUtil.boundsOf(balloon.anchor) != balloon.anchorRect) {
            val customView = container.findViewWithTag<View>("tag_custom_view") ?: return true
            val bounds = balloon.placeView(customView)
            container.findViewWithTag<View>("tag_balloon_view")?.let { balloon.layoutBalloon(it, bounds) }
        }
        return true
    }
}

/** Runs when a balloon is taken down at once because another one replaces it in the window. */
class HideCallback(private val balloon: TutorialBalloon) : () -> Unit {
    override fun invoke() {
        Timber.d("Balloon %s replaced", balloon.balloonTag)
    }
}

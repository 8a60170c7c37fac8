package unnamed

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.belrelix.second.phone.R
import com.google.android.material.button.MaterialButton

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

object ViewBoundsUtil {
    /** The view's bounds in the coordinates of its window's content view. */
    fun boundsOf(view: View): ViewBounds {
        val location = IntArray(2)
        view.getLocationInWindow(location)
        val content = view.rootView.findViewById<View>(android.R.id.content)
        val origin = IntArray(2)
        content?.getLocationInWindow(origin)
        return ViewBounds(location[0] - origin[0], location[1] - origin[1], view.width, view.height)
    }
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

/** Binding of R.layout.tutorial_balloon. */
class BalloonBinding(
    val rootView: ViewGroup,
    val titleView: TextView,
    val descriptionView: TextView,
    val button: MaterialButton,
    val btnNext: MaterialButton,
    val imageViewArrow: ImageView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(view: View): BalloonBinding {
            fun <T : View> find(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            return BalloonBinding(
                view as ViewGroup,
                find(R.id.titleView),
                find(R.id.descriptionView),
                find(R.id.button),
                find(R.id.btnNext),
                find(R.id.imageViewArrow),
            )
        }
    }
}

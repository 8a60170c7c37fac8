/*
 * Shows a tutorial overlay for one anchor view: a full-screen FrameLayout container is attached to
 * the activity's content root, holding a custom view that positioner places next to the anchor and
 * an inflated balloon laid out just below that position. show waits until the anchor has a size,
 * hides any other balloon already in the same window, and plays the enter animation once the
 * container is laid out. hide plays the exit animators together or skips them, detaches the
 * container, unregisters the tree observers that show added, and clears container. Both methods
 * find views again through the same string tags.
 */
package unnamed

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.animation.doOnEnd
import androidx.core.view.updateLayoutParams
import com.belrelix.second.phone.R
import com.belrelix.second.phone.core.ui.model.AlertText
import java.util.Locale
import kotlin.math.max

/**
 * A balloon tooltip to display over a target view.
 * Also displays the custom view made by [contentFactory] over the anchor view.
 */
public class TutorialBalloon(
    public val balloonTag: String?,
    public val anchorView: ViewGroup,
    public val anchor: View,
    public val contentFactory: () -> View,
    public val positioner: (View, View) -> ViewBounds,
    public val description: AlertText,
    public val descriptionText: AlertText,
    public val nextLabel: Boolean,
    public val buttonText: AlertText,
    public val nextText: AlertText,
    public val balloonStyle: BalloonStyle,
    public val balloonPosition: BalloonPosition,
    public val arrowPosition: ArrowPosition,
    public val balloonShape: (View) -> Animator,
    public val customAnimation: (View) -> Animator,
    public val balloonEnterAnimation: (View) -> Animator,
    public val balloonExitAnimation: (View) -> Animator,
    public val dismissOnTouch: Boolean,
    public var fadeOut: Boolean
) {

    /**
     * Overlay root; while it is null, show only registers the pre-draw listener, and hide always
     * resets it to null.
     */
    public var container: FrameLayout? = null

    private val context: Context = anchor.context
    /**
     * Registered by show when the anchor has no size yet; hide removes it together with the
     * pre-draw listener.
     */
    private val globalLayoutListener = GlobalLayoutWatcher(this)
    private val preDrawListener = PreDrawWatcher(this)
    /**
     * Zero until placeView first reads the anchor's bounds, then refreshed on every placement.
     */
    public var anchorRect: ViewBounds = ViewBounds(0, 0, 0, 0)
    /**
     * Starts locked; show locks it again, and it is unlocked when the enter animation ends or when
     * hide runs.
     */
    private val animationLock = AnimationLock(true)

    /**
     * Collects the constructor values with defaults: empty texts, no tag, no dismiss on touch,
     * PositionerHelper placement and AnimatorFactory animators; balloonShape and customAnimation
     * are read-only here, so they keep their defaults.
     */
    public class Builder(
        anchorView: ConstraintLayout,
        public val anchor: View,
        public val contentFactory: () -> View,
    ) {
        // The ConstraintLayout argument is exposed only as a ViewGroup, matching the constructor's
        // anchorView type.
        public val anchorView: ViewGroup = anchorView
        public var balloonTag: String? = null
        public var dismissOnTouch: Boolean = false
        public var description: AlertText = AlertText.TextString("")
        public var descriptionText: AlertText = AlertText.TextString("")
        public var buttonText: AlertText = AlertText.TextString("")
        public var nextText: AlertText = AlertText.TextString("")

        public var positioner: (View, View) -> ViewBounds = { view, target ->
            PositionerHelper.calculatePosition(view, target)
        }

        public var balloonEnterAnimation: (View) -> Animator = {
            AnimatorFactory.balloonExpandAnimator(it)
        }

        public var balloonExitAnimation: (View) -> Animator = {
            AnimatorFactory.balloonCollapseAnimator(it)
        }

        public val balloonShape: (View) -> Animator = {
            AnimatorFactory.customViewEnterAnimator(it)
        }

        public val customAnimation: (View) -> Animator = {
            AnimatorFactory.customViewExitAnimator(it)
        }
    }

    public fun show() {
        // Both dimensions must be zero to wait; an anchor that is zero in only one direction is
        // shown at once.
        if (anchor.width == 0 && anchor.height == 0) {
            // anchor is not laid out yet, so we need to wait for that to happen before showing the balloon
            anchor.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
            return
        }

        // Already showing: the container is still attached to the window.
        if (container?.parent != null) return

        // Added on every call that passes the two checks above; hide is what removes it.
        anchor.viewTreeObserver.addOnPreDrawListener(preDrawListener)

        container?.let { containerView ->
            animationLock.isLocked = true
            // hide the balloon that is already shown in this window
            findContentRoot()?.findViewWithTag<View>("tag_container_view")?.let {
                // Only a view whose key tag holds a TutorialBalloon is hidden, immediately and
                // without animation, so the new balloon replaces it.
                val balloon = it.getTag(R.id.tutorial_container_key) as? TutorialBalloon
                if (balloon != null) {
                    balloon.hide(
                        animate = false,
                        onHidden = HideCallback(balloon)
                    )
                }
            }
            // A later show call uses these two tags to find and hide this balloon.
            containerView.tag = "tag_container_view"
            containerView.setTag(R.id.tutorial_container_key, this@TutorialBalloon)
            findContentRoot()?.addView(
                containerView,
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            )

            // placeView translates the custom view to the positioner's bounds, and the width and
            // height of those bounds also size it.
            val customView = contentFactory()
            val tutorialPosition = placeView(customView)
            customView.tag = "tag_custom_view"
            containerView.addView(customView, FrameLayout.LayoutParams(tutorialPosition.width, tutorialPosition.height))
            // The inflated balloon gets the four texts, and nextLabel decides whether btnNext is
            // visible or takes no space at all.
            BalloonBinding.bind(LayoutInflater.from(context).inflate(R.layout.tutorial_balloon, null, false))
                .apply {
                    titleView.setModelText(description)
                    descriptionView.setModelText(descriptionText)
                    button.setModelText(buttonText)
                    btnNext.setModelText(nextText)
                    if (nextLabel) {
                        btnNext.visibility = View.VISIBLE
                    } else {
                        btnNext.visibility = View.GONE
                    }

                    // Both buttons hide with fadeOut as the animate flag and an empty callback.
                    button.setOnClickListener {
                        this@TutorialBalloon.hide(fadeOut) {
                        }
                    }
                    btnNext.setOnClickListener {
                        this@TutorialBalloon.hide(fadeOut) {
                        }
                    }
                    // hide finds the balloon again by this tag to run balloonExitAnimation.
                    rootView.tag = "tag_balloon_view"
                    containerView.addView(
                        rootView,
                        FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    )
                    // Has to run after addView, because it updates the margin layout params that
                    // the container has just given rootView.
                    layoutBalloon(rootView, tutorialPosition)

                    containerView.observeForLayoutChange {
                        // play the enter animation once the container has been laid out
                        containerView.findViewWithTag<View>("tag_balloon_view")?.let { balloonView ->
                            balloonEnterAnimation(balloonView).apply {
                                // Unlocks and, when dismissOnTouch is set, makes a tap anywhere on
                                // the container call hide(fadeOut), but only after the enter
                                // animation has finished.
                                doOnEnd {
                                    animationLock.isLocked = false
                                    if (dismissOnTouch) {
                                        containerView.setOnClickListener {
                                            hide(fadeOut) {
                                            }
                                        }
                                    }
                                }
                                start()
                            }
                        }
                    }
                }
        }
    }

    /**
     * Positions an already added balloon from the bounds returned by placeView: the arrow follows
     * the horizontal centre of those bounds and the balloon sits below their bottom edge.
     */
    public fun layoutBalloon(view: View, viewBounds: ViewBounds) {
        BalloonBinding.bind(view).apply {
            // The offset is x - 20f.dp() + width / 2 with a floor of 44f.dp(); for x = 100 and
            // width = 60 it is 130 minus the 20f.dp() offset, unless that falls below the floor.
            imageViewArrow.translationX = max(
                viewBounds.x - 20f.dp() + viewBounds.width / 2,
                44f.dp()
            )
            rootView.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                // For y = 200 and height = 50 the top margin is 250 plus the 8f.dp() gap,
                // truncated to Int.
                topMargin = (viewBounds.y + viewBounds.height + 8f.dp()).toInt()
            }
        }
    }

    /**
     * Returns null when the anchor's context yields no activity; otherwise returns the activity's
     * android.R.id.content view, the shared parent for balloons in that window.
     */
    public fun findContentRoot(): ViewGroup? {
        val activity = anchor.context?.findActivity() ?: return null
        return activity.findViewById<View>(android.R.id.content) as ViewGroup
    }

    /**
     * Stores the anchor's current bounds, asks positioner where the view goes and applies that as
     * translation; the returned bounds are reused for sizing and for layoutBalloon.
     */
    public fun placeView(view: View): ViewBounds {
        anchorRect = ViewBoundsUtil.boundsOf(anchor)

        val currentPosition = positioner(view, anchor)
        val locale = Locale.getDefault()
        view.apply {
            // Value 1 is View.LAYOUT_DIRECTION_RTL; the shift is then measured from anchorView's
            // right edge and made negative, so with a width of 1080, x = 100 and width 200 it is
            // -780.
            translationX = when (TextUtils.getLayoutDirectionFromLocale(locale)) {
                1 -> {
                    val containerWidth = anchorView.width
                    -(containerWidth - currentPosition.x - currentPosition.width).toFloat()
                }
                else -> currentPosition.x.toFloat()
            }
            translationY = currentPosition.y.toFloat()
        }
        return currentPosition
    }

    /**
     * Hides the tutorial if it's showing and removes it from the window.
     *
     * @param animate If set to `false`, the tutorial won't animate
     */
    public fun hide(animate: Boolean, onHidden: () -> Unit) {
        // Unlocked first, even when container is null; in that case nothing is removed and
        // onHidden is not called.
        animationLock.isLocked = false
        container?.let { containerView ->
            if (animate) {
                // Up to three animators: custom view exit, balloon exit, and an 800 ms container
                // fade when fadeOut is true; entries whose view is missing or whose flag is off
                // stay null and are dropped before playing.
                val animatorList = mutableListOf<Animator?>().apply {
                    add(container?.findViewWithTag<View>("tag_custom_view")?.let {         // Add the custom view exit animation to the list
                        customAnimation(it)
                    })
                    add(container?.findViewWithTag<View>("tag_balloon_view")?.let {        // Add the balloon exit animation to the list
                        balloonExitAnimation(it)
                    })
                    add(fadeOut.takeIf { it }?.let {                  // Add the container fade-out animation to the list if enabled
                        containerView.alpha = 1f
                        ObjectAnimator.ofFloat(containerView, "alpha", 0f).apply {
                            duration = 800
                        }
                    })
                }
                AnimatorSet().apply {
                    playTogether(animatorList.filterNotNull())
                    addListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {

                        }

                        // Detaches the captured container only when the whole set ends, then
                        // reports back to the caller.
                        override fun onAnimationEnd(animation: Animator) {
                            findContentRoot()?.removeView(containerView)
                            onHidden.invoke()
                        }

                        override fun onAnimationCancel(animation: Animator) {
                        }

                        override fun onAnimationRepeat(animation: Animator) {
                        }
                    })
                    start()
                }
            } else {
                // Without animation the container is removed and onHidden runs right away.
                findContentRoot()?.removeView(containerView)
                onHidden.invoke()
            }
        }
        // Unregistered on every hide, whether or not a container was shown.
        anchor.viewTreeObserver.apply {
            removeOnGlobalLayoutListener(globalLayoutListener)
            removeOnPreDrawListener(preDrawListener)
        }
        // Cleared at once, even while exit animators run; the end listener keeps its own reference
        // to the container, and the next show sees null.
        container = null
    }
}

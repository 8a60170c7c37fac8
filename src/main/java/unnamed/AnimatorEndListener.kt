/*
 * Forwards the end of an animation to the host's arrowPosition along with the host's balloonTag.
 * Start, cancel and repeat do nothing.
 */
package unnamed

import android.animation.Animator

class AnimatorEndListener constructor(val host: TutorialBalloon) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}
    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}
    override fun onAnimationEnd(animation: Animator) {
        host.arrowPosition.onAnimationEnded(host.balloonTag)
    }
}

package unnamed

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import com.airbnb.lottie.LottieAnimationView
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * Drives the splash animation of MainActivity: [startAnimation] plays it once (if one is loaded) and returns when it
 * has ended; [lottieViewToggle] shows the view when hidden and hides it when shown.
 */
class LottieHelper(private val view: LottieAnimationView) {

    suspend fun startAnimation() {
        // Without an animation loaded there is nothing to play: it has ended.
        if (view.composition == null) return
        suspendCancellableCoroutine { continuation ->
            val listener = object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    view.removeAnimatorListener(this)
                    if (continuation.isActive) continuation.resume(Unit)
                }

                override fun onAnimationCancel(animation: Animator) {
                    onAnimationEnd(animation)
                }
            }
            view.addAnimatorListener(listener)
            continuation.invokeOnCancellation {
                view.removeAnimatorListener(listener)
                view.cancelAnimation()
            }
            view.playAnimation()
        }
    }

    fun lottieViewToggle() {
        view.visibility = if (view.visibility == View.VISIBLE) View.GONE else View.VISIBLE
    }
}

// Stand-in for Airbnb's Lottie (com.airbnb.android:lottie is not served here; a renderer is not
// rebuilt): an image view whose animation is a one-second fade-in of its drawable, reporting to
// the same animator listeners.
package com.airbnb.lottie

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class LottieAnimationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatImageView(context, attrs) {

    private val animator = ValueAnimator.ofFloat(0f, 1f).setDuration(1_000L).apply {
        addUpdateListener { alpha = it.animatedValue as Float }
    }

    fun addAnimatorListener(listener: Animator.AnimatorListener) = animator.addListener(listener)

    fun removeAnimatorListener(listener: Animator.AnimatorListener) = animator.removeListener(listener)

    fun playAnimation() = animator.start()

    fun cancelAnimation() = animator.cancel()
}

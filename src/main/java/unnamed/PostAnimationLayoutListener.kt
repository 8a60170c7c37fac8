/*
 * Waits for a layout of the view while it is attached, then removes itself and posts the host's
 * pending callback to run on the target root view's next animation frame.
 */
package unnamed

import android.view.View

class PostAnimationLayoutListener(
    private val host: SplashScreenHelper,
    private val target: SplashScreenInstaller,
) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        view: View,
        i: Int,
        i1: Int,
        i2: Int,
        i3: Int,
        i4: Int,
        i5: Int,
        i6: Int,
        i7: Int
    ) {
        if (view.isAttachedToWindow) {
            view.removeOnLayoutChangeListener(this)
            this.host.callback?.let { callback ->
                this.host.callback = null
                this.target.host.platformView().rootView.postOnAnimation(
                    SplashRunnable(1, this.target, callback)
                )
            }
        }

    }
}

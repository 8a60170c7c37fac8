package unnamed

import android.graphics.drawable.Drawable

internal class DrawableLoadListener(private val callback: (() -> Unit)?) :
    bd6<Drawable> {
    override fun b(p0: u03?) {}

    /**
     * Runs the optional callback and returns false every time.
     */
    override fun i(resource: Drawable?, target: wg7<Drawable>?): Boolean {
        callback?.invoke()
        return false
    }
}

/*
 * Glide listener that runs an optional callback once a drawable has loaded, and lets Glide handle
 * both success and failure as usual.
 */
package unnamed

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

internal class DrawableLoadListener(private val callback: (() -> Unit)?) :
    RequestListener<Drawable> {
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean,
    ): Boolean = false

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean,
    ): Boolean {
        // Returning false leaves Glide to set the resource on the target; a failed load never
        // calls the callback.
        callback?.invoke()
        return false
    }
}

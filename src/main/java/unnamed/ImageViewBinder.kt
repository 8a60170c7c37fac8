/*
 * Loads an ImageUi into an ImageView with Glide. First a caller block fills an ImageConfigContext
 * with an optional transform, placeholder and result callback. The top-level into builds the
 * request, and the ImageView extensions and ImageViewBinder forward to it.
 */
package unnamed

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.belrelix.second.phone.core.ui.model.ImageUi
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

fun into(
    view: ImageView,
    ui: ImageUi,
    configBlock: ImageConfigContext.() -> Unit
) {
    val config = ImageConfigContext()
    config.configBlock()

    val transformation = config.imageTransform
    val placeholder = config.imagePlaceholder
    val onLoadingResult = config.onLoadingResult

    // NoImage still builds a request, with a null model, so the transform, placeholder and
    // listener apply to it as to the other cases.
    val loaded = when (ui) {
        is ImageUi.ImagePath ->
            Glide
                .with(view)
                .`as`(Drawable::class.java)
                .load(ui.url)

        is ImageUi.ImageRes ->
            Glide
                .with(view)
                .`as`(Drawable::class.java)
                .load(ui.resId)

        is ImageUi.NoImage ->
            Glide
                .with(view)
                .`as`(Drawable::class.java)
                .load(null as String?)
    }

    // Rounded centre-crops first and then rounds the corners by the given radius; null leaves the
    // image untransformed.
    when (transformation) {
        is ImageTransform.CenterCropped ->
            loaded.centerCrop()

        is ImageTransform.Rounded ->
            loaded.transform(
                MultiTransformation(
                    CenterCrop(),
                    RoundedCorners(transformation.radius)
                )
            )

        null -> Unit
    }

    // The placeholder is also used as the error image.
    if (placeholder != null) {
        loaded.placeholder(placeholder)
            .error(placeholder)
    }

    loaded.listener(DrawableLoadListener(onLoadingResult))

    // into starts the load, so every option above is set before it.
    loaded.into(view)
}

/** The view form of [into]. */
fun ImageView.bind(ui: ImageUi, configBlock: ImageConfigContext.() -> Unit) = into(this, ui, configBlock)

/** The same, with the image's settings made by [cb] (the set-number screen's flag). */
fun ImageView.bind(path: ImageUi, cb: ImageLoadCallback) = into(this, path) { cb(this) }

/** Loads images into views with Glide (see [into]). */
object ImageViewBinder {
    fun bind(view: ImageView, ui: ImageUi, configBlock: ImageConfigContext.() -> Unit) =
        into(view, ui, configBlock)
}

package unnamed

import androidx.annotation.DrawableRes

/** How an image is cut: a centre crop, or a centre crop with corners rounded by [radius] px. */
sealed class ImageTransform {
    data object CenterCropped : ImageTransform()

    data class Rounded(val radius: Int) : ImageTransform()
}

/**
 * The options of one image load (ImageViewBinder): its transform, the drawable shown while loading
 * and on failure, and what runs once the image is shown.
 */
class ImageConfigContext {
    var imageTransform: ImageTransform? = null

    @DrawableRes
    var imagePlaceholder: Int? = null

    var onLoadingResult: (() -> Unit)? = null
}

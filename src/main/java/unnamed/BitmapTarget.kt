package unnamed

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * Glide target of [BitmapLoader]: a square of [sizePx] pixels; resumes [continuation] with the
 * bitmap, or with a failure when the load fails.
 */
class BitmapTarget(
    sizePx: Int,
    private val continuation: CancellableContinuation<Result<Bitmap>>,
) : CustomTarget<Bitmap>(sizePx, sizePx) {

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        if (continuation.isActive) continuation.resume(Result.success(resource))
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        if (continuation.isActive) continuation.resume(Result.failure(IllegalStateException("Bitmap load failed")))
    }

    override fun onLoadCleared(placeholder: Drawable?) {}
}

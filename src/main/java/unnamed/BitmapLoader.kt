package unnamed

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.Glide
import kotlinx.coroutines.suspendCancellableCoroutine

class BitmapLoader(
    val dispatchers: ContactSource,
    val context: Context,
    val options: NameLookup,
) {
    /**
     * Suspends until BitmapTarget resumes the continuation with either a bitmap or a failure.
     */
    suspend fun loadBitmap(photoUrl: String): Result<Bitmap> =
        suspendCancellableCoroutine { continuation ->
            val sizePx = DimensionUtils.dpToPx(40.0f).toInt()
            Glide
                .with(context)
                .asBitmap()
                .load(photoUrl)
                .circleCrop()
                .into(
                    BitmapTarget(
                        sizePx,
                        continuation,
                    ),
                )
        }
}

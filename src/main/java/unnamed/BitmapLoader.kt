package unnamed

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.Glide
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine

class BitmapLoader(
    val dispatchers: PhoneNumberFormatter,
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

    /** The contact saved under this phone number, as the notification flows look it up. */
    fun getContact(phoneNumber: String): Flow<FullContactInfo?> = options(phoneNumber)

    val phoneFormatter: PhoneNumberFormatter get() = dispatchers

    /** The call notification of [phoneNumber]: at once, then with the contact's name and photo. */
    fun providesData(phoneNumber: String): Flow<CallNotificationUi> = flow {
        CallNotificationUiProducer(this@BitmapLoader, phoneNumber).produce(this)
    }

    /** The photo already comes cropped to a circle. */
    suspend fun loadCircleBitmap(photoUrl: String): Result<Bitmap> = loadBitmap(photoUrl)
}

/** The message notification's name for the loader it reads contacts and photos through. */
typealias NotificationUiFetcher = BitmapLoader

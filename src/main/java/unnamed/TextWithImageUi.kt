package unnamed

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * A text resource paired with an image resource.
 */
data class TextWithImageUi(
    @StringRes val textResId: Int,
    @DrawableRes val imageResId: Int,
)

package unnamed

import com.belrelix.second.phone.R
import com.belrelix.second.phone.core.ui.model.ImageUi

object FlagImages {

    /**
     * Flag image path
     *
     * @param code country code
     */
    fun flagImagePath(code: String) = ImageUi.ImagePath("$FLAG_PATH${FLAG_PREFIX}${code.lowercase()}${FLAG_SUFFIX}")

    init {
        // Builds the US flag path once on initialization; the result is not kept.
        flagImagePath("US")
    }

    /**
     * Placeholder icon
     */
    val placeholderIcon = R.drawable.ic_user_circle

    /**
     * The path is FLAG_PATH + FLAG_PREFIX + lowercased code + FLAG_SUFFIX, so "US" and "us" both
     * give .../flags/ic_us.png.
     */
    private const val FLAG_PATH = "file:///android_asset/flags/"
    private const val FLAG_PREFIX = "ic_"
    private const val FLAG_SUFFIX = ".png"
}

/** The flag of the country of this ISO code (the older country list's rows). */
fun String.flagImagePath() = FlagImages.flagImagePath(this)

package unnamed

import com.belrelix.second.phone.core.ui.model.ImageUi

/**
 * Keypad screen model pairing the keyboard state with a flag image.
 */
data class KeypadUi(
    val keyboard: RecentCallInfo,
    val flag: ImageUi,
)

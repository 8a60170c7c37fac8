/*
 * Holds the shared fallback avatar, a drawable resource, for user images.
 */
package unnamed

import com.belrelix.second.phone.R
import com.belrelix.second.phone.core.ui.model.ImageUi

object DefaultImages {
    @JvmField
    val defaultAvatar: ImageUi.ImageRes = ImageUi.ImageRes(R.drawable.ic_user_circle)
}

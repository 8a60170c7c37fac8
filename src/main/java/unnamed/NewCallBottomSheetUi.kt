/*
 * Pairs recent call info with a flag image, and the no-argument constructor fills in empty
 * defaults.
 */
package unnamed

import com.belrelix.second.phone.core.ui.model.ImageUi

data class NewCallBottomSheetUi(
    val keyboard: RecentCallInfo,
    val flag: ImageUi
) {
    constructor() : this(RecentCallInfo(), ImageUi.NoImage)
}

/*
 * Contact model for UI; every field defaults to zero, NoImage or empty.
 */
package unnamed

import com.belrelix.second.phone.core.ui.model.ImageUi

data class ContactDataUi(
    val id: Long = 0L,
    val photoImage: ImageUi = ImageUi.NoImage,
    val firstName: String = "",
    val lastName: String = ""
)

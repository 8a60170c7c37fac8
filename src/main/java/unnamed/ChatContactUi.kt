/*
 * Holds the name, photo and flags a chat screen shows for one contact.
 */
package unnamed

import com.belrelix.second.phone.core.ui.model.ImageUi

data class ChatContactUi(
    val name: String,
    val photo: ImageUi,
    val canText: Boolean,
    val isSystem: Boolean,
    val isSenderNumberActive: Boolean
)

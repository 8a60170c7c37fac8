package unnamed

import androidx.annotation.DrawableRes

/**
 * The other party of a chat as its header shows it: the name (or formatted number), the avatar,
 * the phone label of a saved contact, whether the chat's own number is hidden (deleted), and
 * whether the number is not saved in the contacts.
 */
data class ChatContactInfo(
    val name: String,
    val avatar: ContactAvatar,
    val extra: String? = null,
    val hidden: Boolean = false,
    val isUnsaved: Boolean = false,
)

/** Where a contact's avatar comes from: a photo address, a drawable, or the default picture. */
sealed class ContactAvatar {
    data class Url(val url: String) : ContactAvatar()
    data class Res(@DrawableRes val resId: Int) : ContactAvatar()
    data object Default : ContactAvatar()
}

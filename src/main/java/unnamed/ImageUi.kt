package unnamed

import com.belrelix.second.phone.core.ui.model.ImageUi

/**
 * The name is always the phone number; a contact adds its photo, else the generic user icon.
 */
internal fun FullContactInfo?.toCallContactUi(phoneNumber: String) = when (val contact: FullContactInfo? =
    this) {
    null -> CallContactUi(name = textFrom(phoneNumber))
    else -> CallContactUi(
        name = textFrom(phoneNumber),
        image =
        contact.photoPath?.let { ImageUi.ImagePath(it) } ?:
        UiResources.userCircleIcon
    )
}

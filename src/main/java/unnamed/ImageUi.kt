package unnamed

import com.belrelix.second.phone.core.ui.model.ImageUi

/**
 * The title is always the phone number; a contact adds its photo or UiResources.
 */
internal fun FullContactInfo?.toCallContactUi(phoneNumber: String) = when (val contact: FullContactInfo? =
    this) {
    null -> CallContactUi(title = phoneNumber.textFrom)
    else -> CallContactUi(
        title = phoneNumber.textFrom,
        image =
        contact.photoPath?.let { ImageUi.ImagePath(it) } ?:
        UiResources
    )
}

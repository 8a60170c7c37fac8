/*
 * Maps a ContactData to a UI item. It uses the identifier for the name and flag image, and turns
 * each true capability flag into a supported type.
 */
package unnamed

fun ContactData.toContactItem() =
    ContactItemUi.Item(
        name = identifier,
        icon = FlagImages.flagImagePath(identifier),
        label = ChatTextUtils.textFrom(info),
        supportedTypes = buildSet {
            if (isVoice) add(CountrySupportType.VOICE)
            if (isSms) add(CountrySupportType.SMS)
            if (isMms) add(CountrySupportType.MMS)
            if (isVoicemail) add(CountrySupportType.VOICE_MAIL)
        },
        orderPriority = orderPriority,
    )

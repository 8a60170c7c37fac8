package unnamed

internal object CallItemFactory {

    fun createItem(
        number: VerificationNumber,
        display: String,
        isFirst: Boolean,
        isLast: Boolean,
        formattedNumber: String?,
    ): CallListItem {
        // A group of one item is SINGLE, not both a start and an end.
        val position = when {
            isFirst && isLast -> GroupPosition.SINGLE
            isFirst -> GroupPosition.GROUP_START
            isLast -> GroupPosition.GROUP_END
            else -> GroupPosition.GROUP_MIDDLE
        }

        return CallListItem(
            id = number.id,
            name = textFrom(display),
            isLocked = number.isLocked,
            supportFlags = buildList {
                if (number.voice) add(CountrySupportType.VOICE)
                if (number.sms) add(CountrySupportType.SMS)
                if (number.mms) add(CountrySupportType.MMS)
                if (number.voiceMail) add(CountrySupportType.VOICE_MAIL)
            },
            isMain = number.isPrimary,
            flagPath = pathForCountryCode(number.countryCode),
            position = position,
            lastDigits = formattedNumber
        )
    }
}

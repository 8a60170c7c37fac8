/*
 * Turns one VerificationNumber into a NumberItem.Number row. The formatted phone becomes the
 * title, the capability flags become a list, and the country code picks a flag image.
 */
package unnamed

internal object CallItemFactory {

    /** [type] is the group the row stands in (an app name, or null outside verification). */
    fun createItem(
        item: VerificationNumber,
        formattedPhone: String,
        isFirst: Boolean,
        isLast: Boolean,
        type: String?,
    ): NumberItem.Number {
        val number = item
        // SINGLE is checked first because a lone row is both first and last. For example,
        // isFirst=true and isLast=false gives FIRST.
        val position = when {
            isFirst && isLast -> NumberItemStyle.SINGLE
            isFirst -> NumberItemStyle.FIRST
            isLast -> NumberItemStyle.LAST
            else -> NumberItemStyle.MIDDLE
        }

        return NumberItem.Number(
            number = number,
            group = type,
            title = textFrom(formattedPhone),
            text = buildList {
                // Capabilities are added in the fixed order voice, SMS, MMS, voicemail, so a
                // number with none of them gives an empty list.
                if (number.voice) add(CountrySupportType.VOICE)
                if (number.sms) add(CountrySupportType.SMS)
                if (number.mms) add(CountrySupportType.MMS)
                if (number.voiceMail) add(CountrySupportType.VOICE_MAIL)
            },
            image = FlagImages.flagImagePath(number.countryCode),
            style = position,
            addressRequired = number.addressRequired
        )
    }
}

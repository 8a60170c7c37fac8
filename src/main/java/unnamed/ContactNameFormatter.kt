package unnamed

/**
 * A contact's name as the screens show it (NameJoiner): first and last name joined, or the
 * formatted number when the contact has no name.
 */
interface ContactNameFormatter {
    fun joinNameParts(namePart1: String?, namePart2: String?, namePart3: List<String>?): String

    fun joinNameAndSuffix(suffix: String, namePart1: String?, namePart2: String?): String

    /** The name of the contact saved under [number], or the number itself when it has none. */
    fun format(number: String, firstName: String?, lastName: String?): String =
        joinNameAndSuffix(number, firstName, lastName)
}

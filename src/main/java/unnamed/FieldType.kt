package unnamed

/**
 * The kind of information an AI note of a call recording holds; it decides which actions the
 * note offers.
 */
enum class FieldType {
    COMPANY,
    DATE_TIME,
    EMAIL,
    FILE,
    FIRST_NAME,
    FULL_NAME,
    INTERESTED_IN,
    LAST_NAME,
    LINK,
    LOCATION,
    MESSAGE,
    NOTE,
    NUMBER,
    PRICE,
    REMINDER,
    SUMMARY
}

/**
 * The field type a note's type string names ("date_time", "DATE TIME" ...); a type the app does
 * not know is treated as a plain note.
 */
fun String.toFieldType(): FieldType =
    FieldType.entries.firstOrNull { it.name.equals(trim().replace(' ', '_'), ignoreCase = true) } ?: FieldType.NOTE

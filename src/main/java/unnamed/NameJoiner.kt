/*
 * Builds a display name from two optional name parts and falls back to a value formatted by the
 * injected normalizer when both parts are null.
 */
package unnamed

/**
 * Joins name parts into a single string.
 */
class NameJoiner(
    val normalizer: PhoneNumberFormatter,
) : ContactNameFormatter {
    /**
     * Joins up to 3 name parts into one string.
     */
    override fun joinNameParts(
        namePart1: String?,
        namePart2: String?,
        namePart3: List<String>?,
    ): String {
        return when {
            // Both parts present: they are joined with one space, so "Ann" and "Lee" give "Ann
            // Lee".
            namePart2 != null && namePart1 != null -> {
                "$namePart1 $namePart2"
            }

            namePart1 == null -> {
                // When only namePart2 is null too, the non-null check is made on the first list
                // element, but the last element is the one normalized; ["a", "b"] normalizes "b",
                // and a null or empty list gives "".
                namePart2 ?: if (namePart3?.firstOrNull() != null) normalizer.normalize(namePart3.last(), true) else ""
            }

            else -> {
                // Reached only when namePart1 is set and namePart2 is null.
                namePart1
            }
        }
    }

    override fun joinNameAndSuffix(
        suffix: String,
        namePart1: String?,
        namePart2: String?,
    ): String {
        return when {
            namePart1 != null && namePart2 != null -> {
                "$namePart1 $namePart2"
            }

            namePart1 == null -> {
                // The suffix is normalized only when both name parts are null.
                namePart2 ?: normalizer.normalize(suffix, true)
            }

            else -> {
                namePart1
            }
        }
    }
}

/*
 * Phone entry whose text is "+44123" for dial code 44 and number "123"; without a dial code it is
 * just the number.
 */
package unnamed

data class PhoneNumberInput(
    val dialCode: Int? = null,
    val country: CountryCode? = null,
    val number: String = "",
) {
    override fun toString(): String =
        dialCode?.let { "+$it$number" } ?: number
}

package unnamed

/** The inputs of the address verification form, each kept under its own key. */
enum class AddressField {
    FIRST_NAME,
    LAST_NAME,
    ADDRESS,
    CITY,
    REGION,
    POSTAL_CODE,
}

/** The form fields under the name the address screen uses. */
typealias Field = AddressField

/** The form fields under the name the older address screen uses. */
typealias AddressFieldName = AddressField

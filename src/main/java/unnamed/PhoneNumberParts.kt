package unnamed

/** A parsed number's country calling code and national number. */
data class PhoneNumberParts(val countryCode: Int, val nationalNumber: String)

package unnamed

/**
 * The phone settings that the message store and the home tab take as a dependency: the number
 * shown for the user's number while none is selected (PhoneNumberFlow).
 */
interface PhoneConfig {
    val emptyNumber: String
}

/** No number selected reads as an empty number. */
class PhoneSettings : PhoneConfig {
    override val emptyNumber: String = ""
}
